/*
 * Creates the navigation actions that leave the implausibility-reason screen. One moves on to
 * confirmation carrying a boolean "skipPlausibilityCheck", and the other goes to the menu through
 * the graph-wide action. ImplausibleReasonToConfirm keeps the flag boxed in a raw map, copies it
 * into the Bundle returned by getArguments, and compares and hashes it together with the action
 * id.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.implausiblereason;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class ImplausibleReasonFragmentDirections {
  private ImplausibleReasonFragmentDirections() {
  }

  @NonNull
  public static ImplausibleReasonToConfirm implausibleReasonToConfirm(
      boolean skipPlausibilityCheck) {
    return new ImplausibleReasonToConfirm(skipPlausibilityCheck);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class ImplausibleReasonToConfirm implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ImplausibleReasonToConfirm(boolean skipPlausibilityCheck) {
      // The flag is always stored, so getSkipPlausibilityCheck can unbox it without a presence
      // check.
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ImplausibleReasonToConfirm setSkipPlausibilityCheck(boolean skipPlausibilityCheck) {
      // Overwrites the stored flag and returns this, so the flag can be changed after construction
      // and calls can be chained.
      this.arguments.put("skipPlausibilityCheck", skipPlausibilityCheck);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("skipPlausibilityCheck")) {
        boolean skipPlausibilityCheck = (boolean) arguments.get("skipPlausibilityCheck");
        // Written as a primitive boolean, so the receiving side reads it back with the same key.
        __result.putBoolean("skipPlausibilityCheck", skipPlausibilityCheck);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.implausibleReasonToConfirm;
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipPlausibilityCheck() {
      return (boolean) arguments.get("skipPlausibilityCheck");
    }

    @Override
    @SuppressWarnings({"unchecked","RedundantIfStatement"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ImplausibleReasonToConfirm that = (ImplausibleReasonToConfirm) object;
      if (arguments.containsKey("skipPlausibilityCheck") != that.arguments.containsKey("skipPlausibilityCheck")) {
        return false;
      }
      // Primitive comparison after unboxing, since both sides are known to hold the key.
      if (getSkipPlausibilityCheck() != that.getSkipPlausibilityCheck()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // For a false flag the hash is 31 * (31 * 1 + 0) + actionId = 961 + actionId; a true flag
      // gives 992 + actionId.
      result = 31 * result + (getSkipPlausibilityCheck() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ImplausibleReasonToConfirm(actionId=" + getActionId() + "){"
          + "skipPlausibilityCheck=" + getSkipPlausibilityCheck()
          + "}";
    }
  }
}
