/*
 * Gathers every navigation request leaving the pending reading screen: four parameterless actions
 * built as ActionOnlyNavDirections, three actions that carry arguments, and the shared menu route
 * from CssMeterMainNavGraphDirections. Each argument class stores its one value in a private map
 * under a fixed key, writes it into the Bundle returned by getArguments and pairs it with a
 * constant action id. equals compares key presence, the value and the action id, and hashCode
 * folds the value and the id together with the multiplier 31. ToManualEntering uses the key that
 * ManualEnteringFragmentArgs reads, so its string reaches that screen under focusObisNumber.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class PendingReadingFragmentDirections {
  /**
   * Private constructor; callers use only the static factories.
   */
  private PendingReadingFragmentDirections() {
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections toOffline() {
    // No arguments travel with this action; the returned object reports an empty Bundle.
    return new ActionOnlyNavDirections(R.id.toOffline);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections toImplausibleReason() {
    return new ActionOnlyNavDirections(R.id.toImplausibleReason);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ToReadingReason toReadingReason(boolean popBackStack) {
    // Wraps the flag so that getArguments can pass it on as a boolean under the key popBackStack.
    return new ToReadingReason(popBackStack);
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static ToManualEntering toManualEntering(@NonNull String focusObisNumber) {
    // The string is stored as given and later written under focusObisNumber, the key
    // ManualEnteringFragmentArgs requires.
    return new ToManualEntering(focusObisNumber);
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static ToFinal toFinal(boolean isSuccess) {
    // The flag is later written as a boolean under the key isSuccess.
    return new ToFinal(isSuccess);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections toImplausible() {
    return new ActionOnlyNavDirections(R.id.toImplausible);
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static NavDirections toGetReadings() {
    return new ActionOnlyNavDirections(R.id.toGetReadings);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  @SuppressWarnings("unused")
  public static class ToReadingReason implements NavDirections {
    /**
     * Holds only "popBackStack", always set by the constructor, so the unboxing in getPopBackStack
     * never meets a missing key.
     */
    private final HashMap arguments = new HashMap();

    private ToReadingReason(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public ToReadingReason setPopBackStack(boolean popBackStack) {
      // Overwrites the flag and returns this so setters can be chained before navigating.
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Present in every instance, so the Bundle always carries popBackStack.
      if (arguments.containsKey("popBackStack")) {
        boolean popBackStack = (Boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toReadingReason;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (Boolean) arguments.get("popBackStack");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToReadingReason that = (ToReadingReason) object;
      if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
        return false;
      }
      if (getPopBackStack() != that.getPopBackStack()) {
        return false;
      }
      // The action id is constant for this class, so this check never fails for two
      // ToReadingReason objects.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a true popBackStack gives (31*1+1)*31 + action id = 992 + action id.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToReadingReason(actionId=" + getActionId() + "){"
          + "popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class ToManualEntering implements NavDirections {
    /**
     * Single "focusObisNumber" entry, set in the constructor and replaced by setFocusObisNumber.
     */
    private final HashMap arguments = new HashMap();

    private ToManualEntering(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public ToManualEntering setFocusObisNumber(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here, so the Bundle always carries the stored string under focusObisNumber.
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        __result.putString("focusObisNumber", focusObisNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toManualEntering;
    }

    @SuppressWarnings("unchecked")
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
      ToManualEntering that = (ToManualEntering) object;
      // Checks presence, then compares the strings null-safely, then the action id, so two
      // instances with equal strings are equal.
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
      // A null string adds 0, giving 31*31 + action id = 961 + action id; otherwise the result is
      // (31 + hash)*31 + action id, with int wraparound.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + "}";
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class ToFinal implements NavDirections {
    /**
     * Only "isSuccess" is stored, and the constructor always sets it.
     */
    private final HashMap arguments = new HashMap();

    private ToFinal(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public ToFinal setIsSuccess(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances made here, so the Bundle always holds isSuccess.
      if (arguments.containsKey("isSuccess")) {
        boolean isSuccess = (Boolean) arguments.get("isSuccess");
        __result.putBoolean("isSuccess", isSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toFinal;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
      return (Boolean) arguments.get("isSuccess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFinal that = (ToFinal) object;
      if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
        return false;
      }
      // Compares unboxed flags, so distinct Boolean objects with the same value count as equal.
      if (getIsSuccess() != that.getIsSuccess()) {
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
      // Example: a true flag gives 32 after the first step and 992 + action id after the second; a
      // false flag gives 961 + action id.
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both values come from the getters, so the action id prints as a number and the flag as
      // true or false.
      return "ToFinal(actionId=" + getActionId() + "){"
          + "isSuccess=" + getIsSuccess()
          + "}";
    }
  }
}
