/*
 * Builds the navigation actions that leave the scan screen. Factory methods return objects that
 * carry an action id and, for two of the three routes, a required ScanningState. The Navigation
 * library reads getActionId to pick the route and getArguments to get a Bundle. That Bundle is
 * built from an internal map each time it is requested, so a setter called before navigating
 * changes what the destination receives. scanToWelcome carries no arguments, so it uses
 * ActionOnlyNavDirections. Equality covers both the stored state and the action id.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentDirections {
    /**
     * The private constructor makes the class only a holder for the static factory methods.
     */
    private ScanFragmentDirections() {
    }

    @NonNull
    public static ScanToResults scanToResults(@NonNull ScanningState scanningState) {
        // The constructor rejects null, so a null state fails here with IllegalArgumentException
        // rather than later, when navigation runs.
        return new ScanToResults(scanningState);
    }

    @NonNull
    public static ScanToManualEntering scanToManualEntering(@NonNull ScanningState scanningState) {
        return new ScanToManualEntering(scanningState);
    }

    @NonNull
    public static NavDirections scanToWelcome() {
        return new ActionOnlyNavDirections(R.id.scanToWelcome);
    }

    public static class ScanToResults implements NavDirections {
        /**
         * This is a raw map keyed by argument name. The key "scanningState" is always present
         * after construction, because both the constructor and the setter store it and nothing
         * removes it.
         */
        private final HashMap arguments = new HashMap();

        private ScanToResults(@NonNull ScanningState scanningState) {
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scanningState", scanningState);
        }

        @NonNull
        public ScanToResults setScanningState(@NonNull ScanningState scanningState) {
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scanningState", scanningState);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so it reflects the map as it is at that
            // moment.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("scanningState")) {
                ScanningState scanningState = (ScanningState) this.arguments.get("scanningState");
                // The branch is chosen by the declared type ScanningState, not the runtime object,
                // so every instance takes the same path. A null value would go to putParcelable.
                // Serializable is tried only when ScanningState is not Parcelable. A type that is
                // neither fails with UnsupportedOperationException, but only when the arguments
                // are requested.
                if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
                    __outBundle.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
                } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
                    __outBundle.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
                } else {
                    throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public int getActionId() {
            return R.id.scanToResults;
        }

        @NonNull
        public ScanningState getScanningState() {
            // This is an unchecked cast from the raw map. The value is non-null because the
            // constructor and the setter both reject null.
            return (ScanningState) this.arguments.get("scanningState");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ScanToResults that = (ScanToResults) object;
            // Key presence is compared first, which separates an object holding the key from one
            // lacking it, even though both getters would then return null.
            if (this.arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
                return false;
            }
            if (getScanningState() != null) {
                if (!getScanningState().equals(that.getScanningState())) {
                    return false;
                }
            } else if (that.getScanningState() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash starts at 31, adds the state's hash, multiplies by 31 and adds the action
            // id. For example, a state hash of 5 gives (5 + 31) * 31 = 1116, plus the action id.
            // The int arithmetic wraps silently on overflow.
            int result = 1 * 31;
            int result3 = (getScanningState() != null ? getScanningState().hashCode() : 0) + result;
            return (result3 * 31) + getActionId();
        }

        public String toString() {
            // The text shows the numeric action id and relies on ScanningState's own toString.
            return "ScanToResults(actionId=" + getActionId() + "){scanningState=" + getScanningState() + "}";
        }
    }

    /**
     * It has the same shape as ScanToResults but reports R.id.scanToManualEntering. The two route
     * objects never compare equal, even with equal states, because equals checks the class and the
     * action id.
     */
    public static class ScanToManualEntering implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ScanToManualEntering(@NonNull ScanningState scanningState) {
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scanningState", scanningState);
        }

        @NonNull
        public ScanToManualEntering setScanningState(@NonNull ScanningState scanningState) {
            if (scanningState == null) {
                throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scanningState", scanningState);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("scanningState")) {
                ScanningState scanningState = (ScanningState) this.arguments.get("scanningState");
                if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
                    // As in ScanToResults, this branch depends only on whether the ScanningState
                    // type implements Parcelable.
                    __outBundle.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
                } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
                    __outBundle.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
                } else {
                    throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public int getActionId() {
            return R.id.scanToManualEntering;
        }

        @NonNull
        public ScanningState getScanningState() {
            return (ScanningState) this.arguments.get("scanningState");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ScanToManualEntering that = (ScanToManualEntering) object;
            if (this.arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
                return false;
            }
            if (getScanningState() != null) {
                if (!getScanningState().equals(that.getScanningState())) {
                    return false;
                }
            } else if (that.getScanningState() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Same formula as ScanToResults; the differing action id is the only term that
            // separates hashes of equal states.
            int result = 1 * 31;
            int result3 = (getScanningState() != null ? getScanningState().hashCode() : 0) + result;
            return (result3 * 31) + getActionId();
        }

        public String toString() {
            return "ScanToManualEntering(actionId=" + getActionId() + "){scanningState=" + getScanningState() + "}";
        }
    }
}
