/*
 * Describes the three ways out of the scan screen: to results and to manual entry, both carrying a
 * required ScanningState, and back to welcome with no arguments. Each static factory returns a
 * NavDirections whose getActionId names the action and whose getArguments produces the Bundle for
 * the destination. The two argument-carrying classes have the same shape and store the state under
 * the key "scanningState". They differ only in action id and in class, and the class also counts
 * in equals.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentDirections {
  /**
   * The private constructor keeps this a holder of static factories only.
   */
  private ScanFragmentDirections() {
  }

  @NonNull
  public static ScanToResults scanToResults(@NonNull ScanningState scanningState) {
    return new ScanToResults(scanningState);
  }

  @NonNull
  public static ScanToManualEntering scanToManualEntering(@NonNull ScanningState scanningState) {
    return new ScanToManualEntering(scanningState);
  }

  @NonNull
  public static NavDirections scanToWelcome() {
    // ActionOnlyNavDirections carries just the action id, so the welcome destination gets an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.scanToWelcome);
  }

  public static class ScanToResults implements NavDirections {
    /**
     * Raw map that holds the single scanningState argument, filled by the constructor and replaced
     * by the setter.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanToResults(@NonNull ScanningState scanningState) {
      // A null state is refused both here and in the setter, so getScanningState never returns
      // null for a ScanToResults.
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanToResults setScanningState(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
      return this;
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanningState")) {
        ScanningState scanningState = (ScanningState) arguments.get("scanningState");
        // A Parcelable declared type or a null value goes through putParcelable. Otherwise
        // putSerializable is used, and if ScanningState is neither, navigating throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
          __result.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
        } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
          __result.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
        } else {
          throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.scanToResults;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanningState getScanningState() {
      return (ScanningState) arguments.get("scanningState");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class is compared, so a ScanToResults is never equal to a ScanToManualEntering,
      // even with the same state.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScanToResults that = (ScanToResults) object;
      if (arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
        return false;
      }
      if (getScanningState() != null ? !getScanningState().equals(that.getScanningState()) : that.getScanningState() != null) {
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
      // The hash combines the state hash and then the action id. For a state hash of 2 and an
      // action id of 9, the result is 31*(31+2)+9 = 1032.
      result = 31 * result + (getScanningState() != null ? getScanningState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ScanToResults(actionId=" + getActionId() + "){"
          + "scanningState=" + getScanningState()
          + "}";
    }
  }

  /**
   * Same argument handling as ScanToResults, but it targets the manual-entry action. Code that
   * must reach manual entry has to use this class, not just the same state.
   */
  public static class ScanToManualEntering implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanToManualEntering(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanToManualEntering setScanningState(@NonNull ScanningState scanningState) {
      // The same null rule as the constructor applies, and this instance is returned so calls can
      // be chained before navigate.
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
      return this;
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("scanningState")) {
        ScanningState scanningState = (ScanningState) arguments.get("scanningState");
        // The encoding choice is made on ScanningState.class, so every instance of this type takes
        // the same branch except a null value.
        if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
          __result.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
        } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
          __result.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
        } else {
          throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.scanToManualEntering;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanningState getScanningState() {
      return (ScanningState) arguments.get("scanningState");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScanToManualEntering that = (ScanToManualEntering) object;
      // Key presence is compared first so that a missing key is not taken as equal to a stored
      // null.
      if (arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
        return false;
      }
      if (getScanningState() != null ? !getScanningState().equals(that.getScanningState()) : that.getScanningState() != null) {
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
      // The action id is part of the hash, so equal states on the two different actions usually
      // hash differently, which matches equals treating them as unequal.
      result = 31 * result + (getScanningState() != null ? getScanningState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ScanToManualEntering(actionId=" + getActionId() + "){"
          + "scanningState=" + getScanningState()
          + "}";
    }
  }
}
