/*
 * Carries one required long argument, widgetId, for the map station screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "widgetId". Instances come only from
 * fromBundle, fromSavedStateHandle or the nested Builder. Each of these paths stores widgetId or
 * throws, so the getter and the two conversions always find the key. Builder keeps its own map and
 * copies it into each built instance, so changing the builder later leaves earlier results
 * untouched.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapStationFragmentArgs implements NavArgs {
    /**
     * Maps argument name to boxed value; the only key ever stored is "widgetId", holding a Long.
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private MapStationFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private MapStationFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MapStationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MapStationFragmentArgs __result = new MapStationFragmentArgs();
        // The class loader is set before any lookup so that unparceling the Bundle can resolve
        // this app's classes.
        bundle.setClassLoader(MapStationFragmentArgs.class.getClassLoader());
        // No default exists for widgetId, so a missing key throws IllegalArgumentException rather
        // than yielding 0.
        if (bundle.containsKey("widgetId")) {
            long widgetId;
            widgetId = bundle.getLong("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MapStationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MapStationFragmentArgs __result = new MapStationFragmentArgs();
        if (savedStateHandle.contains("widgetId")) {
            long widgetId;
            // SavedStateHandle returns an Object, which is unboxed here, so the stored value must
            // be a non-null Long.
            widgetId = savedStateHandle.get("widgetId");
            __result.arguments.put("widgetId", widgetId);
        } else {
            throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public long getWidgetId() {
        // Unboxes the stored Long; every construction path puts widgetId, so the key is present.
        return (long) arguments.get("widgetId");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("widgetId")) {
            long widgetId = (long) arguments.get("widgetId");
            __result.putLong("widgetId", widgetId);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("widgetId")) {
            long widgetId = (long) arguments.get("widgetId");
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
        MapStationFragmentArgs that = (MapStationFragmentArgs) object;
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
        // Folds the 64-bit id into 32 bits by XORing its halves, as Long.hashCode does. For
        // example, widgetId 5 gives 31 + 5 = 36, while 1L << 32 gives (1L << 32) ^ 1, which casts
        // to int 1, so 32.
        result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MapStationFragmentArgs{"
                + "widgetId=" + getWidgetId()
                + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(MapStationFragmentArgs original) {
            // Copies the entries of original's map, so edits through this builder do not change
            // original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(long widgetId) {
            this.arguments.put("widgetId", widgetId);
        }

        @NonNull
        public MapStationFragmentArgs build() {
            // The private constructor copies this map, so the returned instance does not change if
            // the builder is modified afterwards.
            MapStationFragmentArgs result = new MapStationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setWidgetId(long widgetId) {
            this.arguments.put("widgetId", widgetId);
            return this;
        }

        @SuppressWarnings("unused")
        public long getWidgetId() {
            return (long) arguments.get("widgetId");
        }
    }
}
