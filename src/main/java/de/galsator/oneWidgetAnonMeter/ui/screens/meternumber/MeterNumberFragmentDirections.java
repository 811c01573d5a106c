/*
 * Lists the actions from the meter-number screen: to scan, to the menu, and to manual entry. The
 * manual-entry action keeps focusObisNumber and usePrefilledValue in a map. Navigation reads them
 * through getArguments and getActionId, and ManualEnteringFragmentArgs.fromBundle reads the same
 * two keys on the receiving side. The chaining setters let callers adjust either value before
 * navigating.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.meternumber;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;

import java.util.HashMap;

public class MeterNumberFragmentDirections {
  private MeterNumberFragmentDirections() {
  }

  @NonNull
  public static NavDirections meterNumberToScan() {
    return new ActionOnlyNavDirections(R.id.meterNumberToScan);
  }

  @NonNull
  public static MeterNumberToManualEntering meterNumberToManualEntering(
      @Nullable String focusObisNumber, boolean usePrefilledValue) {
    return new MeterNumberToManualEntering(focusObisNumber, usePrefilledValue);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class MeterNumberToManualEntering implements NavDirections {
    /**
     * Uses the same key names that ManualEnteringFragmentArgs reads; renaming a key on one side
     * only makes fromBundle throw.
     */
    private final HashMap arguments = new HashMap();

    private MeterNumberToManualEntering(@NonNull String focusObisNumber,
        boolean usePrefilledValue) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      this.arguments.put("usePrefilledValue", usePrefilledValue);
    }

    @NonNull
    public MeterNumberToManualEntering setFocusObisNumber(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @NonNull
    public MeterNumberToManualEntering setUsePrefilledValue(boolean usePrefilledValue) {
      this.arguments.put("usePrefilledValue", usePrefilledValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so edits to the returned bundle never reach the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        __result.putString("focusObisNumber", focusObisNumber);
      }
      if (arguments.containsKey("usePrefilledValue")) {
        boolean usePrefilledValue = (boolean) arguments.get("usePrefilledValue");
        __result.putBoolean("usePrefilledValue", usePrefilledValue);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.meterNumberToManualEntering;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getUsePrefilledValue() {
      return (boolean) arguments.get("usePrefilledValue");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MeterNumberToManualEntering that = (MeterNumberToManualEntering) object;
      // Compares key presence, then the values, then the action id.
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
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + (getUsePrefilledValue() ? 1 : 0);
      // Adds the action id as a third term: a null number and a true flag give 962 before this
      // line, then 29822 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the numeric action id, so a logged direction shows which action it belongs to.
      return "MeterNumberToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + ", usePrefilledValue=" + getUsePrefilledValue()
          + "}";
    }
  }
}
