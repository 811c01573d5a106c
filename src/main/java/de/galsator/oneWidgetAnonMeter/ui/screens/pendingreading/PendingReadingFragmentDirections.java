/*
 * Builds the navigation requests that a pending-reading screen can hand to navigation. Three
 * argument-less actions wrap one action id each in ActionOnlyNavDirections, and the menu action is
 * taken from AnonMeterMainNavGraphDirections. toManualEntering returns a ToManualEntering object
 * that carries two arguments. ToManualEntering keeps its values in a map whose keys are the same
 * strings it later writes into the Bundle, so the map keys, the Bundle keys and the names the
 * destination reads must stay identical. Its setters return the same instance, so calls can be
 * chained before the object is used to navigate.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;

import java.util.HashMap;

public class PendingReadingFragmentDirections {
    /**
     * Private constructor, so the class serves only as a holder of static factory methods.
     */
    private PendingReadingFragmentDirections() {
    }

    public static NavDirections toOffline() {
        return new ActionOnlyNavDirections(R.id.toOffline);
    }

    public static ToManualEntering toManualEntering(
            String focusObisNumber, boolean usePrefilledValue) {
        return new ToManualEntering(focusObisNumber, usePrefilledValue);
    }

    public static NavDirections toFinal() {
        return new ActionOnlyNavDirections(R.id.toFinal);
    }

    public static NavDirections toImplausible() {
        return new ActionOnlyNavDirections(R.id.toImplausible);
    }

    /**
     * Delegates to the graph-wide directions, so this screen reaches the menu through the shared
     * action id.
     */
    public static NavDirections actionToMenuFragment() {
        return AnonMeterMainNavGraphDirections.actionToMenuFragment();
    }

    public static class ToManualEntering implements NavDirections {
        /**
         * Raw map from argument name to value; the boolean is stored boxed as a Boolean and
         * unboxed again by the getters.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToManualEntering(String focusObisNumber, boolean usePrefilledValue) {
            this.arguments.put("focusObisNumber", focusObisNumber);
            this.arguments.put("usePrefilledValue", usePrefilledValue);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToManualEntering setFocusObisNumber(String focusObisNumber) {
            this.arguments.put("focusObisNumber", focusObisNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToManualEntering setUsePrefilledValue(boolean usePrefilledValue) {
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
            return R.id.toManualEntering;
        }

        @SuppressWarnings("unchecked")
        public String getFocusObisNumber() {
            return (String) arguments.get("focusObisNumber");
        }

        @SuppressWarnings("unchecked")
        public boolean getUsePrefilledValue() {
            // Unboxes the stored Boolean; the constructor always stores one, so the key is never
            // absent here.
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
            ToManualEntering that = (ToManualEntering) object;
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
            return "ToManualEntering(actionId=" + getActionId() + "){"
                    + "focusObisNumber=" + getFocusObisNumber()
                    + ", usePrefilledValue=" + getUsePrefilledValue()
                    + "}";
        }
    }
}
