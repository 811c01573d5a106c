/*
 * Builds navigation requests for leaving the scan-confirm screen. It goes to the confirm screen
 * with a required boolean, to manual entry with an optional string, or to the menu through the
 * shared graph directions. Each request keeps its arguments in a raw map and turns them into a
 * Bundle in getArguments. Requests compare by argument values plus action id, so two built from
 * the same inputs are equal and hash alike.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scanconfirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class ScanConfirmFragmentDirections {
  private ScanConfirmFragmentDirections() {
  }

  @NonNull
  public static ScanConfirmToConfirm scanConfirmToConfirm(boolean skipPlausibilityCheck) {
    return new ScanConfirmToConfirm(skipPlausibilityCheck);
  }

  @NonNull
  public static ScanConfirmToManualEntering scanConfirmToManualEntering(
      @Nullable String focusObisNumber) {
    return new ScanConfirmToManualEntering(focusObisNumber);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  /**
   * Carries the skipPlausibilityCheck flag, which the constructor stores as a boxed Boolean under
   * its argument name.
   */
  public static class ScanConfirmToConfirm implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanConfirmToConfirm(boolean skipPlausibilityCheck) {
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanConfirmToConfirm setSkipPlausibilityCheck(boolean skipPlausibilityCheck) {
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("skipPlausibilityCheck")) {
        // The unboxing cast never meets a missing value here, because containsKey guards it and
        // the constructor always sets the key.
        boolean skipPlausibilityCheck = (boolean) arguments.get("skipPlausibilityCheck");
        __outArguments.putBoolean("skipPlausibilityCheck", skipPlausibilityCheck);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.scanConfirmToConfirm;
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipPlausibilityCheck() {
      // Unboxes the stored Boolean. This depends on the constructor having stored the key, since
      // unboxing a null would throw a NullPointerException.
      return (boolean) arguments.get("skipPlausibilityCheck");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ScanConfirmToConfirm that = (ScanConfirmToConfirm) object;
      // Nothing ever removes the key, so this check is true for both sides, and the value
      // comparison below decides the result.
      if (arguments.containsKey("skipPlausibilityCheck") != that.arguments.containsKey("skipPlausibilityCheck")) {
        return false;
      }
      if (getSkipPlausibilityCheck() != that.getSkipPlausibilityCheck()) {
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
      // Example: true gives 31 * (31 + 1) + actionId = 992 + actionId, and false gives 961 +
      // actionId.
      result = 31 * result + (getSkipPlausibilityCheck() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ScanConfirmToConfirm(actionId=" + getActionId() + "){"
          + "skipPlausibilityCheck=" + getSkipPlausibilityCheck()
          + "}";
    }
  }

  /**
   * Same shape as the scan screen's manual-entry request, but bound to this screen's own action
   * id. It never equals that other class even with the same string, because equals requires the
   * exact same class.
   */
  public static class ScanConfirmToManualEntering implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanConfirmToManualEntering(@Nullable String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanConfirmToManualEntering setFocusObisNumber(@Nullable String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        // A null is written as a present key holding null, not left out.
        __outArguments.putString("focusObisNumber", focusObisNumber);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.scanConfirmToManualEntering;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ScanConfirmToManualEntering that = (ScanConfirmToManualEntering) object;
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      // Null-safe: equal when both values are null or both strings are equal.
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
      // Mixes the string's hash (0 when null) with the action id, the same two values equals
      // compares.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ScanConfirmToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + "}";
    }
  }
}
