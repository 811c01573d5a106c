/*
 * Lists the navigation actions the confirm screen can fire, each as a NavDirections value carrying
 * an action id and, where needed, an argument bundle. Actions without arguments come back as
 * ActionOnlyNavDirections holding only the id. Actions to the final, reading-reason and
 * manual-entering destinations use nested classes that keep their argument in a map and turn it
 * into a Bundle in getArguments. actionToMenuFragment delegates to the main graph's shared action.
 * Equality covers both the argument and the action id, so two directions match only if they target
 * the same action with the same value.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class ConfirmFragmentDirections {
  private ConfirmFragmentDirections() {
  }

  @NonNull
  public static ConfirmFragmentDirections.ConfirmToFinal confirmToFinal(boolean isSuccess) {
    return new ConfirmFragmentDirections.ConfirmToFinal(isSuccess);
  }

  @NonNull
  public static NavDirections confirmToScan() {
    // Carries only the action id and an empty argument set, since the scan destination takes no
    // arguments from here.
    return new ActionOnlyNavDirections(R.id.confirmToScan);
  }

  @NonNull
  public static ConfirmFragmentDirections.ConfirmToReadingReason confirmToReadingReason(
      boolean popBackStack) {
    return new ConfirmFragmentDirections.ConfirmToReadingReason(popBackStack);
  }

  @NonNull
  public static ConfirmFragmentDirections.ConfirmToManualEntering confirmToManualEntering(
      String focusObisNumber) {
    return new ConfirmFragmentDirections.ConfirmToManualEntering(focusObisNumber);
  }

  @NonNull
  public static NavDirections confirmToImplausible() {
    return new ActionOnlyNavDirections(R.id.confirmToImplausible);
  }

  @NonNull
  public static NavDirections confirmToImplausibleReason() {
    return new ActionOnlyNavDirections(R.id.confirmToImplausibleReason);
  }

  @NonNull
  public static NavDirections confirmToOffline() {
    return new ActionOnlyNavDirections(R.id.confirmToOffline);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    // Reuses the graph-level menu action rather than an action defined on this screen.
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  @SuppressWarnings("CanBeFinal")
  public static class ConfirmToReadingReason implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ConfirmToReadingReason(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public ConfirmFragmentDirections.ConfirmToReadingReason setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changes made to the returned bundle do not flow
      // back into this direction.
      Bundle __result = new Bundle();
      if (arguments.containsKey("popBackStack")) {
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.confirmToReadingReason;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConfirmFragmentDirections.ConfirmToReadingReason that = (ConfirmFragmentDirections.ConfirmToReadingReason) object;
      if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
        return false;
      }
      if (getPopBackStack() != that.getPopBackStack()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
      int result = 1;
      // Combines the flag and the action id. For example, popBackStack true gives 31*(31*1+1)+id =
      // 992+id.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
      return "ConfirmToReadingReason(actionId=" + getActionId() + "){"
          + "popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  @SuppressWarnings("CanBeFinal")
  public static class ConfirmToManualEntering implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * No null check is made, so a null number is accepted and later written into the Bundle as a
     * null string.
     */
    private ConfirmToManualEntering(String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public ConfirmFragmentDirections.ConfirmToManualEntering setFocusObisNumber(
        String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        // putString accepts null, so once the constructor has run the key is always in the Bundle,
        // even when the value is null.
        __result.putString("focusObisNumber", focusObisNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.confirmToManualEntering;
    }

    @SuppressWarnings("unchecked")
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConfirmFragmentDirections.ConfirmToManualEntering that = (ConfirmFragmentDirections.ConfirmToManualEntering) object;
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      // Compares with null in mind: two null numbers are equal, while a null and a non-null number
      // are not.
      if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
      int result = 1;
      // A null number contributes 0 to the hash, which matches equals treating two nulls as equal.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
      return "ConfirmToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + "}";
    }
  }

  @SuppressWarnings("CanBeFinal")
  public static class ConfirmToFinal implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ConfirmToFinal(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public ConfirmFragmentDirections.ConfirmToFinal setIsSuccess(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isSuccess")) {
        boolean isSuccess = (boolean) arguments.get("isSuccess");
        __result.putBoolean("isSuccess", isSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class. This is the id NavController looks up in the navigation graph when
      // navigating with this direction.
      return R.id.confirmToFinal;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
      return (boolean) arguments.get("isSuccess");
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConfirmFragmentDirections.ConfirmToFinal that = (ConfirmFragmentDirections.ConfirmToFinal) object;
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
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
      int result = 1;
      // For example, isSuccess false gives 31*(31*1+0)+id = 961+id, and true gives 992+id.
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
      return "ConfirmToFinal(actionId=" + getActionId() + "){"
          + "isSuccess=" + getIsSuccess()
          + "}";
    }
  }
}
