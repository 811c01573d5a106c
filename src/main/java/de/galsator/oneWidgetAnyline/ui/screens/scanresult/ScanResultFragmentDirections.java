/*
 * Builds the navigation actions that leave the results screen: one route with no arguments, and
 * one back to scanning that carries a scan mode string and screen settings. ResultsToScan keeps
 * both values in a map keyed by argument name. Its constructor and setters reject null, and the
 * values become a Bundle only when getArguments is called. The keys "scanMode" and
 * "screenSettings" must match what the scan destination reads. Equality and hash cover both values
 * and the action id.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scanresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

public class ScanResultFragmentDirections {
    private ScanResultFragmentDirections() {
    }

    @NonNull
    public static NavDirections resultsToAdditionalInfo() {
        return new ActionOnlyNavDirections(R.id.resultsToAdditionalInfo);
    }

    @NonNull
    public static ResultsToScan resultsToScan(@NonNull String scanMode, @NonNull AnylineScanScreenConfigs screenSettings) {
        // Both values are null-checked in the constructor. scanMode is checked first, so when both
        // are null the error names scanMode.
        return new ResultsToScan(scanMode, screenSettings);
    }

    public static class ResultsToScan implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ResultsToScan(@NonNull String scanMode, @NonNull AnylineScanScreenConfigs screenSettings) {
            if (scanMode == null) {
                throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
            }
            // scanMode is stored before screenSettings is checked. If that check throws, the
            // object is never returned, so no one sees the half-filled map.
            this.arguments.put("scanMode", scanMode);
            if (screenSettings == null) {
                throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("screenSettings", screenSettings);
        }

        @NonNull
        public ResultsToScan setScanMode(@NonNull String scanMode) {
            // Null is rejected before the put, so a failed call keeps the previous mode.
            if (scanMode == null) {
                throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scanMode", scanMode);
            return this;
        }

        @NonNull
        public ResultsToScan setScreenSettings(@NonNull AnylineScanScreenConfigs screenSettings) {
            if (screenSettings == null) {
                throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("screenSettings", screenSettings);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("scanMode")) {
                // A String goes straight in with putString, so it needs no Parcelable or
                // Serializable dispatch.
                __outBundle.putString("scanMode", (String) this.arguments.get("scanMode"));
            }
            if (this.arguments.containsKey("screenSettings")) {
                AnylineScanScreenConfigs screenSettings = (AnylineScanScreenConfigs) this.arguments.get("screenSettings");
                // The Parcelable-first choice is made from the declared type
                // AnylineScanScreenConfigs, not the instance. A type that is neither Parcelable
                // nor Serializable fails here with UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenSettings == null) {
                    __outBundle.putParcelable("screenSettings", (Parcelable) Parcelable.class.cast(screenSettings));
                } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
                    __outBundle.putSerializable("screenSettings", (Serializable) Serializable.class.cast(screenSettings));
                } else {
                    throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public int getActionId() {
            return R.id.resultsToScan;
        }

        @NonNull
        public String getScanMode() {
            return (String) this.arguments.get("scanMode");
        }

        @NonNull
        public AnylineScanScreenConfigs getScreenSettings() {
            return (AnylineScanScreenConfigs) this.arguments.get("screenSettings");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ResultsToScan that = (ResultsToScan) object;
            // Each argument is compared by key presence and then by equals, scanMode before
            // screenSettings, and the action id comes last.
            if (this.arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
                return false;
            }
            if (getScanMode() != null) {
                if (!getScanMode().equals(that.getScanMode())) {
                    return false;
                }
            } else if (that.getScanMode() != null) {
                return false;
            }
            if (this.arguments.containsKey("screenSettings") != that.arguments.containsKey("screenSettings")) {
                return false;
            }
            if (getScreenSettings() != null) {
                if (!getScreenSettings().equals(that.getScreenSettings())) {
                    return false;
                }
            } else if (that.getScreenSettings() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash folds the values in order: 31, plus the scanMode hash, times 31, plus the
            // settings hash, times 31, plus the action id. For example, hashes 2 and 3 give ((2 +
            // 31) * 31 + 3) * 31 = 31806, plus the action id.
            int result = 1 * 31;
            int result2 = 0;
            int result3 = ((getScanMode() != null ? getScanMode().hashCode() : 0) + result) * 31;
            if (getScreenSettings() != null) {
                result2 = getScreenSettings().hashCode();
            }
            return ((result3 + result2) * 31) + getActionId();
        }

        public String toString() {
            // The text relies on the settings object's own toString.
            return "ResultsToScan(actionId=" + getActionId() + "){scanMode=" + getScanMode() + ", screenSettings=" + getScreenSettings() + "}";
        }
    }
}
