/*
 * Lists the navigation actions a contract-selection screen can take. Two argument-less actions
 * wrap their ids in ActionOnlyNavDirections, the menu action comes from
 * AnonMeterMainNavGraphDirections, and two actions return objects that carry arguments.
 * SelectContractToError carries a required ErrorConfig and a showOptions flag;
 * SelectContractToManualEntering carries a nullable focus OBIS number and a prefill flag. Each of
 * these classes stores its values in a map and offers chained setters. It builds the Bundle for
 * navigation only when getArguments is called, using the keys the receiving screen reads.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectcontract;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error.ErrorConfig;

import java.io.Serializable;
import java.util.HashMap;

public class SelectContractFragmentDirections {
    /**
     * Private constructor, so the class serves only as a holder of static factory methods.
     */
    private SelectContractFragmentDirections() {
    }

    public static NavDirections selectContractToSelectMeter() {
        return new ActionOnlyNavDirections(R.id.selectContractToSelectMeter);
    }

    public static SelectContractToManualEntering selectContractToManualEntering(
            String focusObisNumber, boolean usePrefilledValue) {
        return new SelectContractToManualEntering(focusObisNumber, usePrefilledValue);
    }

    public static NavDirections selectContractToScanView() {
        return new ActionOnlyNavDirections(R.id.selectContractToScanView);
    }

    /**
     * Passes config straight on; the SelectContractToError constructor throws
     * IllegalArgumentException if it is null.
     */
    public static SelectContractToError selectContractToError(@NonNull ErrorConfig config,
            boolean showOptions) {
        return new SelectContractToError(config, showOptions);
    }

    public static NavDirections actionToMenuFragment() {
        return AnonMeterMainNavGraphDirections.actionToMenuFragment();
    }

    public static class SelectContractToError implements NavDirections {
        /**
         * Raw argument map. After construction, config is always present and non-null, and
         * showOptions is stored as a boxed Boolean.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private SelectContractToError(@NonNull ErrorConfig config, boolean showOptions) {
            if (config == null) {
                throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("config", config);
            this.arguments.put("showOptions", showOptions);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectContractToError setConfig(@NonNull ErrorConfig config) {
            if (config == null) {
                throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("config", config);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectContractToError setShowOptions(boolean showOptions) {
            this.arguments.put("showOptions", showOptions);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("config")) {
                ErrorConfig config = (ErrorConfig) this.arguments.get("config");
                if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || config == null) {
                    __outArguments.putParcelable("config", (Parcelable) Parcelable.class
                            .cast(config));
                } else if (Serializable.class.isAssignableFrom(ErrorConfig.class)) {
                    __outArguments.putSerializable("config", (Serializable) Serializable.class
                            .cast(config));
                } else {
                    throw new UnsupportedOperationException(ErrorConfig.class
                            .getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("showOptions")) {
                boolean showOptions = (boolean) this.arguments.get("showOptions");
                __outArguments.putBoolean("showOptions", showOptions);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.selectContractToError;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ErrorConfig getConfig() {
            return (ErrorConfig) arguments.get("config");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowOptions() {
            // Unboxes the Boolean that the constructor always stores.
            return (boolean) arguments.get("showOptions");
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
            SelectContractToError that = (SelectContractToError) object;
            if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
                return false;
            }
            if (getConfig() != null ? !getConfig().equals(that.getConfig()) : that.getConfig() != null) {
                return false;
            }
            if (arguments.containsKey("showOptions") != that.arguments.containsKey("showOptions")) {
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
            // For a config with hash c and showOptions true, the result is ((31 + c) * 31 + 1) *
            // 31 + id. Equal instances hash the same, because equals compares these same values.
            int result = 1;
            result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
            result = 31 * result + (getShowOptions() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "SelectContractToError(actionId=" + getActionId() + "){"
                    + "config=" + getConfig()
                    + ", showOptions=" + getShowOptions()
                    + "}";
        }
    }

    /**
     * Carries the manual-entry arguments for this screen under its own action id; unlike config,
     * focusObisNumber has no null check and may be null.
     */
    public static class SelectContractToManualEntering implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private SelectContractToManualEntering(String focusObisNumber,
                boolean usePrefilledValue) {
            this.arguments.put("focusObisNumber", focusObisNumber);
            this.arguments.put("usePrefilledValue", usePrefilledValue);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectContractToManualEntering setFocusObisNumber(
                String focusObisNumber) {
            this.arguments.put("focusObisNumber", focusObisNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectContractToManualEntering setUsePrefilledValue(
                boolean usePrefilledValue) {
            this.arguments.put("usePrefilledValue", usePrefilledValue);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("focusObisNumber")) {
                String focusObisNumber = (String) this.arguments.get("focusObisNumber");
                __outArguments.putString("focusObisNumber", focusObisNumber);
            }
            if (this.arguments.containsKey("usePrefilledValue")) {
                boolean usePrefilledValue = (boolean) this.arguments.get("usePrefilledValue");
                __outArguments.putBoolean("usePrefilledValue", usePrefilledValue);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.selectContractToManualEntering;
        }

        @SuppressWarnings("unchecked")
        public String getFocusObisNumber() {
            return (String) arguments.get("focusObisNumber");
        }

        @SuppressWarnings("unchecked")
        public boolean getUsePrefilledValue() {
            return (boolean) arguments.get("usePrefilledValue");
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
            SelectContractToManualEntering that =
                    (SelectContractToManualEntering) object;
            if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey(
                    "focusObisNumber")) {
                return false;
            }
            if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
                return false;
            }
            if (arguments.containsKey("usePrefilledValue") != that.arguments.containsKey(
                    "usePrefilledValue")) {
                return false;
            }
            if (getUsePrefilledValue() != that.getUsePrefilledValue()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a null focus number with the flag false gives 1, then 31, then 961, then
            // 29791 plus the action id.
            int result = 1;
            result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
            result = 31 * result + (getUsePrefilledValue() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "SelectContractToManualEntering(actionId=" + getActionId() + "){"
                    + "focusObisNumber=" + getFocusObisNumber()
                    + ", usePrefilledValue=" + getUsePrefilledValue()
                    + "}";
        }
    }
}
