/*
 * Creates the navigation requests from the meter number screen: a parameterless action to the scan
 * destination, one to manual entry that carries a focusObisNumber string, and the shared menu
 * route. MeterNumberToManualEntering holds that string in a map. Its getArguments writes the
 * string into a Bundle under the same key that ManualEnteringFragmentArgs.fromBundle reads, and
 * pairs it with a fixed action id.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.meternumber;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class MeterNumberFragmentDirections {
  private MeterNumberFragmentDirections() {
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static NavDirections meterNumberToScan() {
    // ActionOnlyNavDirections carries only the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.meterNumberToScan);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static MeterNumberToManualEntering meterNumberToManualEntering(
      @Nullable String focusObisNumber) {
    return new MeterNumberToManualEntering(focusObisNumber);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class MeterNumberToManualEntering implements NavDirections {
    /**
     * Holds the single "focusObisNumber" entry, which the constructor always sets.
     */
    private final HashMap arguments = new HashMap();

    private MeterNumberToManualEntering(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public MeterNumberToManualEntering setFocusObisNumber(@NonNull String focusObisNumber) {
      // Overwrites the string given to the factory and returns this for chaining.
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances made here, so the bundle always contains focusObisNumber, the
      // key whose absence makes ManualEnteringFragmentArgs.fromBundle throw.
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        __result.putString("focusObisNumber", focusObisNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.meterNumberToManualEntering;
    }

    @SuppressWarnings({"unused", "unchecked"})
    @NonNull
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MeterNumberToManualEntering that = (MeterNumberToManualEntering) object;
      // Checks key presence first, then compares the strings null-safely, then compares the action
      // id.
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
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
      // Example: a string with hash h gives (31 + h)*31 + action id, computed in int arithmetic
      // that wraps on overflow.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MeterNumberToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + "}";
    }
  }
}
