/*
 * Builds the navigation directions that leave the meter-selection screen: two actions carry no
 * arguments, one reuses the graph-wide menu action, and two return objects that keep their
 * arguments in a private map. Each argument object stores values under string keys, lets callers
 * overwrite them through chained setters, and copies them into a Bundle when getArguments is
 * called. The keys written in the constructors and setters must match the keys read in
 * getArguments and the getters, since the destination reads the Bundle by those names. Equality
 * and hash codes cover both the stored arguments and the action ID.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectmeter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error;

import java.io.Serializable;
import java.util.HashMap;

public class SelectMeterFragmentDirections {
    /**
     * Private constructor so the class is only used through its static factory methods.
     */
    private SelectMeterFragmentDirections() {}

    public static NavDirections selectMeterToTutorial() {
        return new ActionOnlyNavDirections(R.id.selectMeterToTutorial);
    }

    public static SelectMeterToReadingReason selectMeterToReadingReason(
            boolean popBackStack) {
        return new SelectMeterToReadingReason(popBackStack);
    }

    public static SelectMeterToError selectMeterToError(@NonNull Error.ErrorConfig config,
            boolean showOptions) {
        return new SelectMeterToError(config, showOptions);
    }

    /**
     * Delegates to the main graph's directions, so this screen reaches the menu through the same
     * action ID as the others.
     */
    public static NavDirections actionToMenuFragment() {
        return CssMeterMainNavGraphDirections.actionToMenuFragment();
    }

    /**
     * Carries the popBackStack flag to the reading-reason destination; the constructor always puts
     * the key, so the getter's unboxing always finds a value.
     */
    public static class SelectMeterToReadingReason implements NavDirections {
        /**
         * Raw map from argument name to boxed value; only the constructor and the setter write to
         * it.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private SelectMeterToReadingReason(
                boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);

        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectMeterToReadingReason setPopBackStack(boolean popBackStack) {
            this.arguments.put("popBackStack", popBackStack);

            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Copies only keys present in the map, so an absent argument leaves the Bundle without
            // that key instead of storing a default.
            if (arguments.containsKey("popBackStack")) {
                boolean popBackStack = (boolean) arguments.get("popBackStack");
                __result.putBoolean("popBackStack", popBackStack);
            }

            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.selectMeterToReadingReason;

        }

        @SuppressWarnings("unchecked")
        public boolean getPopBackStack() {
            return (boolean) arguments.get("popBackStack");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null) {
                return false;
            }

            if (getClass() != object.getClass()) {
                return false;
            }

            SelectMeterToReadingReason that = (SelectMeterToReadingReason) object;
            // Key presence is checked before the value, so the getter below is only compared when
            // both sides hold the flag.
            if (arguments.containsKey("popBackStack") != that.arguments.containsKey(
                    "popBackStack")) {
                return false;

            }

            if (getPopBackStack() != that.getPopBackStack()) {
                return false;

            }

            // Two objects with the same flag but different action IDs are not equal.
            if (getActionId() != that.getActionId()) {
                return false;

            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: popBackStack true gives 31 * 1 + 1 = 32, and the result is then 31 * 32
            // plus the action ID.
            result = 31 * result + (getPopBackStack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;

        }

        @Override
        public String toString() {
            return "SelectMeterToReadingReason(actionId=" + getActionId() + "){" + "popBackStack="
                    + getPopBackStack() + "}";

        }

    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static class SelectMeterToError implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SelectMeterToError(@NonNull Error.ErrorConfig config, boolean showOptions) {
            // Rejects null at run time as well, because the @NonNull annotation alone does not
            // stop a caller from passing null.
            if (config == null) {
                throw new IllegalArgumentException(
                        "Argument \"config\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("config", config);

            this.arguments.put("showOptions", showOptions);

        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectMeterToError setConfig(@NonNull Error.ErrorConfig config) {
            // Same null check as the constructor, so the map never holds a null config.
            if (config == null) {
                throw new IllegalArgumentException(
                        "Argument \"config\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("config", config);
            return this;

        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectMeterToError setShowOptions(boolean showOptions) {
            this.arguments.put("showOptions", showOptions);

            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("config")) {
                Error.ErrorConfig config = (Error.ErrorConfig) arguments.get("config");
                // Chooses how to store the config: putParcelable when ErrorConfig is a Parcelable
                // type or the value is null, putSerializable when it is Serializable, and
                // otherwise an UnsupportedOperationException thrown when the arguments are read,
                // not when the object is built.
                if (Parcelable.class.isAssignableFrom(Error.ErrorConfig.class)
                        || config == null) {
                    __result.putParcelable("config",
                            (Parcelable) Parcelable.class.cast(config));
                } else if (Serializable.class.isAssignableFrom(Error.ErrorConfig.class)) {
                    __result.putSerializable("config",
                            (Serializable) Serializable.class.cast(config));
                } else {
                    throw new UnsupportedOperationException(Error.ErrorConfig.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }

            }

            if (arguments.containsKey("showOptions")) {
                boolean showOptions = (boolean) arguments.get("showOptions");
                __result.putBoolean("showOptions", showOptions);
            }

            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.selectMeterToError;

        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Error.ErrorConfig getConfig() {
            return (Error.ErrorConfig) arguments.get("config");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowOptions() {
            return (boolean) arguments.get("showOptions");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null) {
                return false;
            }

            if (getClass() != object.getClass()) {
                return false;
            }

            SelectMeterToError that = (SelectMeterToError) object;
            if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
                return false;

            }

            // Null-aware comparison that relies on ErrorConfig.equals for non-null values.
            if (getConfig() != null ? !getConfig().equals(that.getConfig())
                    : that.getConfig() != null) {
                return false;

            }

            if (arguments.containsKey("showOptions") != that.arguments.containsKey(
                    "showOptions")) {
                return false;

            }

            if (getShowOptions() != that.getShowOptions()) {
                return false;

            }

            if (getActionId() != that.getActionId()) {
                return false;

            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the config hash, the flag and the action ID from the same values that
            // equals compares, so equal objects produce equal hashes.
            result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);

            result = 31 * result + (getShowOptions() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;

        }

        @Override
        public String toString() {
            return "SelectMeterToError(actionId=" + getActionId() + "){" + "config=" + getConfig()
                    + ", " + "showOptions=" + getShowOptions() + "}";

        }

    }
}
