/*
 * Produces the navigation requests for a scan screen. scanToManualEntering returns a
 * ScanToManualEntering that carries a focus OBIS number and a prefill flag under its own action
 * id, and actionToMenuFragment defers to the graph-wide menu action. ScanToManualEntering holds
 * the two values in a map and lets callers change them through chained setters. It turns them into
 * a Bundle only when getArguments is called. equals, hashCode and toString all read through the
 * getters, so they reflect the latest setter values.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;

import java.util.HashMap;

public class ScanFragmentDirections {
    private ScanFragmentDirections() {
    }

    public static ScanToManualEntering scanToManualEntering(
            String focusObisNumber, boolean usePrefilledValue) {
        return new ScanToManualEntering(focusObisNumber, usePrefilledValue);
    }

    public static NavDirections actionToMenuFragment() {
        return AnonMeterMainNavGraphDirections.actionToMenuFragment();
    }

    public static class ScanToManualEntering implements NavDirections {
        /**
         * The keys double as Bundle keys; renaming one here without the matching reads on the
         * receiving side would leave that argument unread.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ScanToManualEntering(String focusObisNumber, boolean usePrefilledValue) {
            this.arguments.put("focusObisNumber", focusObisNumber);
            this.arguments.put("usePrefilledValue", usePrefilledValue);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ScanToManualEntering setFocusObisNumber(String focusObisNumber) {
            this.arguments.put("focusObisNumber", focusObisNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ScanToManualEntering setUsePrefilledValue(boolean usePrefilledValue) {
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
            return R.id.scanToManualEntering;
        }

        @SuppressWarnings("unchecked")
        public String getFocusObisNumber() {
            return (String) arguments.get("focusObisNumber");
        }

        @SuppressWarnings("unchecked")
        public boolean getUsePrefilledValue() {
            // Casts and unboxes the stored Boolean, which the constructor guarantees is present.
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
            ScanToManualEntering that = (ScanToManualEntering) object;
            if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
                return false;
            }
            if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
                return false;
            }
            if (arguments.containsKey("usePrefilledValue") != that.arguments.containsKey("usePrefilledValue")) {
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
            int result = 1;
            result = 31 * result + ((getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0));
            result = 31 * result + (getUsePrefilledValue() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ScanToManualEntering(actionId=" + getActionId() + "){"
                    + "focusObisNumber=" + getFocusObisNumber()
                    + ", usePrefilledValue=" + getUsePrefilledValue()
                    + "}";
        }
    }
}
