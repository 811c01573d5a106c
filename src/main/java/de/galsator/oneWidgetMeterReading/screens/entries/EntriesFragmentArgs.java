/*
 * Turns the entries screen's one required argument, a long "widgetId", into a typed object and
 * back again, from a Bundle or a SavedStateHandle. The values sit in a private HashMap keyed by
 * argument name. fromBundle and fromSavedStateHandle fill that map and throw when the key is
 * absent, and toBundle and toSavedStateHandle copy it back out. The nested Builder keeps its own
 * map, which build copies into a new instance. equals, hashCode and toString all read the value
 * through getWidgetId.
 */
package de.galsator.oneWidgetMeterReading.screens.entries;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EntriesFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EntriesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private EntriesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EntriesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EntriesFragmentArgs __result = new EntriesFragmentArgs();
        // The class loader is set before anything is read, so the bundle unparcels its contents
        // with this app's classes.
        bundle.setClassLoader(EntriesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("widgetId")) {
            long widgetId;
            widgetId = bundle.getLong("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EntriesFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        EntriesFragmentArgs __result = new EntriesFragmentArgs();
        if (savedStateHandle.contains("widgetId")) {
            long widgetId;
            // The stored value is unboxed into a long, so a key that is present but holds null
            // throws NullPointerException here rather than the IllegalArgumentException below.
            widgetId = savedStateHandle.get("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
        // Every way of creating an instance stores widgetId, so this unboxing cast always finds a
        // Long.
        return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // For any instance made by this class the guard always passes, because widgetId is always
        // in the map.
        if (arguments.containsKey("widgetId")) {
            long widgetId = (long) arguments.get("widgetId");
            __result.putLong("widgetId", widgetId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("widgetId")) {
            long widgetId = (long) arguments.get("widgetId");
            __result.set("widgetId", widgetId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EntriesFragmentArgs that = (EntriesFragmentArgs) object;
        // Both sides always hold widgetId, so the result comes down to comparing the long values
        // on the next check.
        if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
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
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example,
        // widgetId 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "EntriesFragmentArgs{"
                + "widgetId=" + getWidgetId()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(long widgetId) {
            // Taking widgetId in the constructor means the key is present from the start, so build
            // can never yield args without it.
            this.arguments.put("widgetId", widgetId);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EntriesFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so setWidgetId here
            // leaves the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public EntriesFragmentArgs build() {
            // The private constructor copies the map with putAll, so changing the builder after
            // build does not alter instances already built.
            EntriesFragmentArgs result = new EntriesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setWidgetId(long widgetId) {
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }
    }
}
