/*
 * Holds the one required argument that the comparison start screen receives, a non-null navigation
 * bar title, and converts it between a Bundle, a SavedStateHandle and this typed form. The two
 * static readers check that the key is present and its value is non-null, and throw
 * IllegalArgumentException otherwise. toBundle and toSavedStateHandle write the value back under
 * the same key, so reading the result yields an equal object. The nested Builder starts from an
 * existing instance or from a title. Its build method hands the map to a constructor that copies
 * it again.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ComparisonStartFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Instances made through fromBundle, fromSavedStateHandle or Builder
     * always contain navBarTitle.
     */
    private final HashMap arguments = new HashMap();

    private ComparisonStartFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the builder's map, so later builder setters do not
     * change an instance that is already built.
     */
    private ComparisonStartFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ComparisonStartFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ComparisonStartFragmentArgs __result = new ComparisonStartFragmentArgs();
        // Sets this class's loader on the Bundle before any read, so stored values unparcel with
        // the app's own classes.
        bundle.setClassLoader(ComparisonStartFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null fail with different messages. Only a non-null
        // string produces an instance.
        if (bundle.containsKey("navBarTitle")) {
            String navBarTitle = bundle.getString("navBarTitle");
            if (navBarTitle != null) {
                __result.arguments.put("navBarTitle", navBarTitle);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static ComparisonStartFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ComparisonStartFragmentArgs __result = new ComparisonStartFragmentArgs();
        if (savedStateHandle.contains("navBarTitle")) {
            // The cast throws ClassCastException if the handle holds a value that is not a String
            // under this key.
            String navBarTitle = (String) savedStateHandle.get("navBarTitle");
            if (navBarTitle != null) {
                __result.arguments.put("navBarTitle", navBarTitle);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getNavBarTitle() {
        return (String) this.arguments.get("navBarTitle");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present, so an instance without a title produces an empty
        // Bundle rather than a null entry.
        if (this.arguments.containsKey("navBarTitle")) {
            __result.putString("navBarTitle", (String) this.arguments.get("navBarTitle"));
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("navBarTitle")) {
            __result.set("navBarTitle", (String) this.arguments.get("navBarTitle"));
        }
        return __result;
    }

    /**
     * Equal when both hold the key or both lack it, and the titles are equal or both null.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ComparisonStartFragmentArgs that = (ComparisonStartFragmentArgs) object;
        if (this.arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
            return false;
        }
        if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a title whose hashCode is 65 gives 31 + 65 = 96. Equal titles always give equal
        // hashes, which keeps the result consistent with equals.
        return 31 + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    }

    public String toString() {
        return "ComparisonStartFragmentArgs{navBarTitle=" + getNavBarTitle() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so setters on the builder leave the original instance
         * untouched.
         */
        public Builder(@NonNull ComparisonStartFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Rejects a null title at once, so every built instance carries a non-null navBarTitle.
         */
        public Builder(@NonNull String navBarTitle) {
            this.arguments = new HashMap();
            if (navBarTitle != null) {
                this.arguments.put("navBarTitle", navBarTitle);
                return;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ComparisonStartFragmentArgs build() {
            return new ComparisonStartFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setNavBarTitle(@NonNull String navBarTitle) {
            if (navBarTitle != null) {
                this.arguments.put("navBarTitle", navBarTitle);
                return this;
            }
            throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getNavBarTitle() {
            return (String) this.arguments.get("navBarTitle");
        }
    }
}
