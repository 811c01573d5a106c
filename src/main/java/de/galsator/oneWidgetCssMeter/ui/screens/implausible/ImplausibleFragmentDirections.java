/*
 * Creates the navigation actions that leave the implausible screen. Two of them carry arguments: a
 * boolean "isSuccess" for the final screen and a nullable String "focusObisNumber" for manual
 * entry. The reason screen's action takes no arguments, and the menu action is delegated to the
 * graph-wide directions. Each argument-carrying action keeps its value in a raw map and exposes it
 * through a chaining setter and a getter. getArguments turns the map into the Bundle that the
 * navigation component hands to the destination, and equals, hashCode and toString combine the
 * value with the action id.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.implausible;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class ImplausibleFragmentDirections {
  private ImplausibleFragmentDirections() {
  }

  @NonNull
  public static ImplausibleToFinal implausibleToFinal(boolean isSuccess) {
    return new ImplausibleToFinal(isSuccess);
  }

  @NonNull
  public static ImplausibleToManualEntering implausibleToManualEntering(
      @Nullable String focusObisNumber) {
    return new ImplausibleToManualEntering(focusObisNumber);
  }

  @NonNull
  public static NavDirections implausibleToImplausibleReason() {
    // ActionOnlyNavDirections supplies only the id and an empty argument Bundle, so the reason
    // screen receives nothing from here.
    return new ActionOnlyNavDirections(R.id.implausibleToImplausibleReason);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class ImplausibleToManualEntering implements NavDirections {
    /**
     * The constructor always stores "focusObisNumber", even as null, so the key is present for the
     * whole life of the object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ImplausibleToManualEntering(@Nullable String focusObisNumber) {
      // Null is kept as a real entry, so getArguments writes the key with a null string rather
      // than leaving it out.
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ImplausibleToManualEntering setFocusObisNumber(@Nullable String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        // putString accepts null, so the destination sees the key present but mapped to null.
        __result.putString("focusObisNumber", focusObisNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.implausibleToManualEntering;
    }

    @SuppressWarnings({"unchecked","CastCanBeRemovedNarrowingVariableType"})
    @Nullable
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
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
      ImplausibleToManualEntering that = (ImplausibleToManualEntering) object;
      // The constructor always puts the key, so both sides normally agree here and the decision
      // falls to the value comparison.
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      // Null-safe string comparison: two nulls are equal, and null against any string is not.
      if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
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
      // With a null focusObisNumber the first step gives 31 * 1 + 0 = 31, and the final hash is 31
      // * 31 + actionId = 961 + actionId.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ImplausibleToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + "}";
    }
  }

  public static class ImplausibleToFinal implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ImplausibleToFinal(boolean isSuccess) {
      // Stored boxed as a Boolean; getIsSuccess and getArguments unbox it with a cast.
      this.arguments.put("isSuccess", isSuccess);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ImplausibleToFinal setIsSuccess(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isSuccess")) {
        // The unboxing cast cannot fail here because the constructor always stores the key.
        boolean isSuccess = (boolean) arguments.get("isSuccess");
        __result.putBoolean("isSuccess", isSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.implausibleToFinal;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
      return (boolean) arguments.get("isSuccess");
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
      ImplausibleToFinal that = (ImplausibleToFinal) object;
      if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
        return false;
      }
      if (getIsSuccess() != that.getIsSuccess()) {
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
      // Maps true to 1 and false to 0; for isSuccess true the hash is 31 * (31 + 1) + actionId =
      // 992 + actionId.
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ImplausibleToFinal(actionId=" + getActionId() + "){"
          + "isSuccess=" + getIsSuccess()
          + "}";
    }
  }
}
