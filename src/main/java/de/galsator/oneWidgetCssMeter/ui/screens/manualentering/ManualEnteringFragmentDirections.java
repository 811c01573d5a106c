/*
 * Builds the navigation requests that leave the manual entry screen: one to the confirm
 * destination carrying a skipPlausibilityCheck flag, and one that hands off to the graph-wide
 * route to the menu. ManualEnteringToConfirm keeps its flag in a map and exposes it through
 * getArguments as a Bundle, together with a fixed action id. Equality and hashing cover both the
 * flag and the id.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class ManualEnteringFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private ManualEnteringFragmentDirections() {
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ManualEnteringToConfirm manualEnteringToConfirm(boolean skipPlausibilityCheck) {
    return new ManualEnteringToConfirm(skipPlausibilityCheck);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class ManualEnteringToConfirm implements NavDirections {
    /**
     * The only key is "skipPlausibilityCheck", stored as a boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always stores the flag, so the unboxing casts in the getters never meet a
     * missing key.
     */
    private ManualEnteringToConfirm(boolean skipPlausibilityCheck) {
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public ManualEnteringToConfirm setSkipPlausibilityCheck(boolean skipPlausibilityCheck) {
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("skipPlausibilityCheck")) {
        // The cast unboxes the stored Boolean into the primitive that putBoolean takes.
        boolean skipPlausibilityCheck = (Boolean) arguments.get("skipPlausibilityCheck");
        __result.putBoolean("skipPlausibilityCheck", skipPlausibilityCheck);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.manualEnteringToConfirm;
    }

    @SuppressWarnings({"unused", "unchecked"})
    public boolean getSkipPlausibilityCheck() {
      return (Boolean) arguments.get("skipPlausibilityCheck");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ManualEnteringToConfirm that = (ManualEnteringToConfirm) object;
      if (arguments.containsKey("skipPlausibilityCheck") != that.arguments.containsKey("skipPlausibilityCheck")) {
        return false;
      }
      if (getSkipPlausibilityCheck() != that.getSkipPlausibilityCheck()) {
        return false;
      }
      // The action id is fixed for this class, so this check never fails between two instances of
      // it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a true flag gives 31*1+1 = 32, then 32*31 plus the action id, that is 992 +
      // action id; a false flag gives 961 + action id.
      result = 31 * result + (getSkipPlausibilityCheck() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ManualEnteringToConfirm(actionId=" + getActionId() + "){"
          + "skipPlausibilityCheck=" + getSkipPlausibilityCheck()
          + "}";
    }
  }
}
