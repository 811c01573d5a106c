/*
 * Holds the single argument of the map screen, a non-null title string under the key navBarTitle,
 * in a raw map that every accessor reads. Besides the Builder, fromBundle and fromSavedStateHandle
 * are the only entry points. Both throw IllegalArgumentException when the key is absent or mapped
 * to null, so every parsed instance carries a title. toBundle and toSavedStateHandle write the
 * title back under the same key, and equals, hashCode and toString depend on it alone.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapFragmentArgs implements NavArgs {
    public String getNavBarTitle() {
        return (String) arguments.get("navBarTitle");
    }

    /**
     * Raw map holding only a String under navBarTitle, which getNavBarTitle above reads back with
     * a cast.
     */
    private final HashMap arguments = new HashMap();
    private MapFragmentArgs() {
    }

    /**
     * Used only by Builder.build; putAll copies the entries, so the built instance does not follow
     * later Builder changes.
     */
    private MapFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static MapFragmentArgs fromBundle(Bundle bundle) {
        MapFragmentArgs __result = new MapFragmentArgs();
        // Set before reading, since a Bundle unparcels its contents lazily on first access.
        bundle.setClassLoader(MapFragmentArgs.class.getClassLoader());
        String navBarTitle;
        // An absent key and a null value get different messages; no other key is read, so extra
        // entries in the Bundle are ignored.
        if (bundle.containsKey("navBarTitle")) {
            navBarTitle = bundle.getString("navBarTitle");
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("navBarTitle", navBarTitle);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Same checks against a SavedStateHandle; unlike fromBundle, there is no class loader step.
     */
    public static MapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MapFragmentArgs __result = new MapFragmentArgs();
        String navBarTitle;
        if (savedStateHandle.contains("navBarTitle")) {
            navBarTitle = savedStateHandle.get("navBarTitle");
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("navBarTitle", navBarTitle);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Writes the title back under the key fromBundle reads, so a round trip gives an equal
     * instance.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("navBarTitle")) {
            String navBarTitle = (String) arguments.get("navBarTitle");
            __result.putString("navBarTitle", navBarTitle);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("navBarTitle")) {
            String navBarTitle = (String) arguments.get("navBarTitle");
            __result.set("navBarTitle", navBarTitle);
        }
        return __result;
    }

    /**
     * Depends on the title alone: the same presence of the key and equal strings.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        MapFragmentArgs that = (MapFragmentArgs) object;
        if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
            return false;
        }
        if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With one field the result is 31 plus the title hash, or 31 for a null title.
        result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MapFragmentArgs{" +
                "navBarTitle=" + getNavBarTitle() +
                "}";
    }

    /**
     * Mutable helper: copy an existing instance or start from a title, optionally replace the
     * title, then call build, which copies the map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();
        public Builder(MapFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(String navBarTitle) {
            // Both this constructor and setNavBarTitle throw on null, so a built instance always
            // holds a title.
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
        }

        @NonNull
        public MapFragmentArgs build() {
            MapFragmentArgs result = new MapFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle == null) {
                throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navBarTitle", navBarTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getNavBarTitle() {
            return (String) arguments.get("navBarTitle");
        }
    }
}
