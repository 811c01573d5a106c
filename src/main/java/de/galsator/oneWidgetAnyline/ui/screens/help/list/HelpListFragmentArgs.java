/*
 * Carries the required long "widgetId" argument of the help list screen. The factories read it
 * from a Bundle or a SavedStateHandle and throw IllegalArgumentException when the key is absent.
 * toBundle and toSavedStateHandle write it back under the same key. In the raw map the value is
 * boxed as a Long, and getWidgetId, equals and hashCode unbox it.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HelpListFragmentArgs implements NavArgs {
    /**
     * Holds at most the one "widgetId" entry. Every constructor path shown puts it in, so the
     * unboxing reads always find a value.
     */
    private final HashMap arguments = new HashMap();

    private HelpListFragmentArgs() {
    }

    private HelpListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static HelpListFragmentArgs fromBundle(Bundle bundle) {
        HelpListFragmentArgs __result = new HelpListFragmentArgs();
        bundle.setClassLoader(HelpListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("widgetId")) {
            // A missing key has already been rejected above. A stored value of another type reads
            // as getLong's default of 0.
            long widgetId = bundle.getLong("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static HelpListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        HelpListFragmentArgs __result = new HelpListFragmentArgs();
        if (savedStateHandle.contains("widgetId")) {
            // The handle returns the value boxed, and longValue unboxes it before it goes into the
            // map.
            Long widgetId = savedStateHandle.get("widgetId");
            __result.arguments.put("widgetId", widgetId.longValue());
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getWidgetId() {
        // The cast to long unboxes the Long stored by the factories or Builder.
        return (long) this.arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key-presence test mirrors the Bundle layout that fromBundle expects, so toBundle
        // followed by fromBundle gives an equal object.
        if (this.arguments.containsKey("widgetId")) {
            long widgetId = (long) this.arguments.get("widgetId");
            __result.putLong("widgetId", widgetId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("widgetId")) {
            long widgetId = (long) this.arguments.get("widgetId");
            __result.set("widgetId", widgetId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HelpListFragmentArgs that = (HelpListFragmentArgs) object;
        // Checks key presence before comparing the ids as primitives.
        if (this.arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
            return false;
        }
        if (getWidgetId() != that.getWidgetId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example,
        // widgetId 5 gives 5 and a result of 36, while 1L << 32 gives 1 and a result of 32.
        result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "HelpListFragmentArgs{"
                + "widgetId=" + getWidgetId()
                + "}";
    }

    /**
     * The Builder's only constructors take an id or copy an existing instance, so build always
     * yields an instance with "widgetId" set.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(HelpListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(long widgetId) {
            this.arguments.put("widgetId", widgetId);
        }

        @NonNull
        public HelpListFragmentArgs build() {
            HelpListFragmentArgs result = new HelpListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setWidgetId(long widgetId) {
            // Overwrites the previous id and returns this Builder for chaining.
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }

    }
}
