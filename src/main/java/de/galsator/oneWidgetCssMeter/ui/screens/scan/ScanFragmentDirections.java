/*
 * Builds navigation requests for leaving the scan screen. There is a plain action to the
 * scan-confirm screen, an action to manual entry that carries one optional string, and a menu
 * action passed on to the shared graph directions. The caller hands the returned NavDirections to
 * a navigation controller, which takes the target from getActionId and the destination's Bundle
 * from getArguments.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class ScanFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static factories.
   */
  private ScanFragmentDirections() {
  }

  @NonNull
  public static NavDirections scanToScanConfirm() {
    return new ActionOnlyNavDirections(R.id.scanToScanConfirm);
  }

  @NonNull
  public static ScanToManualEntering scanToManualEntering(@Nullable String focusObisNumber) {
    return new ScanToManualEntering(focusObisNumber);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  /**
   * Carries one optional string, focusObisNumber, in a raw map keyed by the argument name. The
   * constructor always stores the key, even for a null value, so getArguments always writes it.
   */
  public static class ScanToManualEntering implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanToManualEntering(@Nullable String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanToManualEntering setFocusObisNumber(@Nullable String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        // A null value is still written, so the destination sees the key with a null string
        // instead of finding no key.
        __outArguments.putString("focusObisNumber", focusObisNumber);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.scanToManualEntering;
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

      ScanToManualEntering that = (ScanToManualEntering) object;
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      // Null-safe comparison: two nulls match, but a null against a string does not.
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
      // Example: with a null number the result is 31 * (31 * 1 + 0) + actionId, which is 961 +
      // actionId. Objects that equals treats as equal hash alike, because both methods use the
      // same string and action id.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ScanToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + "}";
    }
  }
}
