/*
 * Builds the navigation actions that leave the scan result screen: one that carries no arguments,
 * and one back to scanning that must carry a scan mode and a screen configuration. resultsToScan
 * creates a ResultsToScan whose constructor rejects nulls and stores both values in a map, and the
 * setters replace them before navigation. When the navigation controller calls getArguments, each
 * value is written into a fresh Bundle under its own name. The action id from R selects the
 * destination.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scanresult;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ScanResultFragmentDirections {
  /**
   * The class cannot be instantiated; it only exposes static factory methods.
   */
  private ScanResultFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unused")
  public static NavDirections resultsToAdditionalInfo() {
    // ActionOnlyNavDirections supplies the id and an empty argument bundle, so the destination
    // receives nothing from this action.
    return new ActionOnlyNavDirections(R.id.resultsToAdditionalInfo);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ResultsToScan resultsToScan(@NonNull OneScanMode scanMode,
      @NonNull AnylineScanScreenConfigs screenConfigs) {
    return new ResultsToScan(scanMode, screenConfigs);
  }

  public static class ResultsToScan implements NavDirections {
    /**
     * Holds scanMode and screenConfigs under the same keys that getArguments writes into the
     * Bundle. Both are stored in the constructor, so the getters do not return null.
     */
    private final HashMap arguments = new HashMap();

    private ResultsToScan(@NonNull OneScanMode scanMode,
        @NonNull AnylineScanScreenConfigs screenConfigs) {
      // Each value is checked right before it is stored, so a null scanMode throws before
      // screenConfigs is even examined.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
    }

    @NonNull
    @SuppressWarnings("unused")
    public ResultsToScan setScanMode(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value set by the constructor and returns this, so that several setters can
      // be chained on one action.
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unused")
    public ResultsToScan setScreenConfigs(@NonNull AnylineScanScreenConfigs screenConfigs) {
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
      return this;
    }

    @Override
    @NonNull
    @SuppressLint("RestrictedApi")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made to the returned bundle do not flow
      // back into this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanMode")) {
        OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
        // A null value goes to putParcelable; otherwise the declared class of OneScanMode decides
        // between putParcelable and putSerializable.
        if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
          __result.putParcelable("scanMode", (Parcelable) Parcelable.class.cast(scanMode));
        } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
          __result.putSerializable("scanMode", (Serializable) Serializable.class.cast(scanMode));
        } else {
          throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("screenConfigs")) {
        AnylineScanScreenConfigs screenConfigs = (AnylineScanScreenConfigs) arguments.get("screenConfigs");
        // Applies the same rule to screenConfigs, based on the declared class of
        // AnylineScanScreenConfigs.
        if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenConfigs == null) {
          __result.putParcelable("screenConfigs", (Parcelable) Parcelable.class.cast(screenConfigs));
        } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
          __result.putSerializable("screenConfigs", (Serializable) Serializable.class.cast(screenConfigs));
        } else {
          throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id must match an action in the navigation resources. The controller uses it to find
      // the scan destination.
      return R.id.resultsToScan;
    }

    @SuppressWarnings({"unchecked","GrazieInspection","RedundantSuppression"})
    @NonNull
    public OneScanMode getScanMode() {
      return (OneScanMode) arguments.get("scanMode");
    }

    @NonNull
    @SuppressWarnings("unused")
    public AnylineScanScreenConfigs getScreenConfigs() {
      return (AnylineScanScreenConfigs) arguments.get("screenConfigs");
    }

    @SuppressLint("RestrictedApi")
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ResultsToScan that = (ResultsToScan) object;
      // Each argument is compared first by key presence and then null-safely by value, and the
      // action id is compared last.
      if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
        return false;
      }
      if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
        return false;
      }
      if (arguments.containsKey("screenConfigs") != that.arguments.containsKey("screenConfigs")) {
        return false;
      }
      if (getScreenConfigs() != null ? !getScreenConfigs().equals(that.getScreenConfigs()) : that.getScreenConfigs() != null) {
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
      // Folds the values in order with a factor of 31. With scanMode hash 2, screenConfigs hash 3
      // and action id 10, the result goes 31 + 2 = 33, then 33 * 31 + 3 = 1026, then 1026 * 31 +
      // 10 = 31816.
      result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
      result = 31 * result + (getScreenConfigs() != null ? getScreenConfigs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and both values, which helps tell actions apart in logs.
      return "ResultsToScan(actionId=" + getActionId() + "){"
          + "scanMode=" + getScanMode()
          + ", screenConfigs=" + getScreenConfigs()
          + "}";
    }
  }
}
