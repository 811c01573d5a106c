/*
 * Builds the two navigation actions that leave the IBAN-updating screen: one to the failure
 * destination carrying noInternetConnection, and one to the updated destination carrying
 * bothUpdated and paybackUpdated. The static factories are the only way to create these actions,
 * and the private constructors store every flag, so getArguments always emits all keys. A
 * navigator uses getActionId to choose the route and getArguments to deliver the values. The
 * setters change a flag on the same object before it is passed on.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdating;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;

import java.util.HashMap;

 public class IbanUpdatingFragmentDirections {
  /**
   * Not instantiable; only the static factories below are used.
   */
  private IbanUpdatingFragmentDirections() {
  }

  @NonNull
  public static ActionIbanUpdatingToIbanFailed actionIbanUpdatingToIbanFailed(
      boolean noInternetConnection) {
    return new ActionIbanUpdatingToIbanFailed(noInternetConnection);
  }

  @NonNull
  public static ActionIbanUpdatingToUpdated actionIbanUpdatingToUpdated(boolean bothUpdated,
      boolean paybackUpdated) {
    return new ActionIbanUpdatingToUpdated(bothUpdated, paybackUpdated);
  }

  public static class ActionIbanUpdatingToIbanFailed implements NavDirections {
    /**
     * Holds the flag boxed under its argument name. The constructor always sets it, so the
     * getter's unboxing cannot hit a missing key.
     */
    private final HashMap arguments = new HashMap();

    private ActionIbanUpdatingToIbanFailed(boolean noInternetConnection) {
      this.arguments.put("noInternetConnection", noInternetConnection);
    }

    @NonNull
    public ActionIbanUpdatingToIbanFailed setNoInternetConnection(
        boolean noInternetConnection) {
      // Mutates this action in place and returns it, so any code already holding this object sees
      // the new value.
      this.arguments.put("noInternetConnection", noInternetConnection);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The key strings here must match the argument names the destination reads. The presence
      // check never skips, because the constructor always stores the flag.
      Bundle __result = new Bundle();
      if (arguments.containsKey("noInternetConnection")) {
        boolean noInternetConnection = (boolean) arguments.get("noInternetConnection");
        __result.putBoolean("noInternetConnection", noInternetConnection);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action's resource id. It takes part in equals and hashCode, so two actions with the
      // same flag value but different ids are not equal.
      return R.id.actionIbanUpdatingToIbanFailed;
    }

    @SuppressWarnings("unchecked")
    public boolean getNoInternetConnection() {
      return (boolean) arguments.get("noInternetConnection");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIbanUpdatingToIbanFailed that = (ActionIbanUpdatingToIbanFailed) object;
      // Compares presence, then value, then action id. The getClass check keeps the other action
      // type from ever comparing equal.
      if (arguments.containsKey("noInternetConnection") != that.arguments.containsKey("noInternetConnection")) {
        return false;
      }
      if (getNoInternetConnection() != that.getNoInternetConnection()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With noInternetConnection true the result is (31 + 1) * 31 + actionId = 992 + actionId;
      // with false it is 961 + actionId.
      int result = 1;
      result = 31 * result + (getNoInternetConnection() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIbanUpdatingToIbanFailed(actionId=" + getActionId() + "){"
          + "noInternetConnection=" + getNoInternetConnection()
          + "}";
    }
  }

  public static class ActionIbanUpdatingToUpdated implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIbanUpdatingToUpdated(boolean bothUpdated, boolean paybackUpdated) {
      // Both flags are stored up front, so getArguments and the getters always find them.
      this.arguments.put("bothUpdated", bothUpdated);
      this.arguments.put("paybackUpdated", paybackUpdated);
    }

    @NonNull
    public ActionIbanUpdatingToUpdated setBothUpdated(boolean bothUpdated) {
      this.arguments.put("bothUpdated", bothUpdated);
      return this;
    }

    @NonNull
    public ActionIbanUpdatingToUpdated setPaybackUpdated(boolean paybackUpdated) {
      this.arguments.put("paybackUpdated", paybackUpdated);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Emits both flags under their argument names, in the same way as the failure action's
      // bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("bothUpdated")) {
        boolean bothUpdated = (boolean) arguments.get("bothUpdated");
        __result.putBoolean("bothUpdated", bothUpdated);
      }
      if (arguments.containsKey("paybackUpdated")) {
        boolean paybackUpdated = (boolean) arguments.get("paybackUpdated");
        __result.putBoolean("paybackUpdated", paybackUpdated);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionIbanUpdatingToUpdated;
    }

    @SuppressWarnings("unchecked")
    public boolean getBothUpdated() {
      return (boolean) arguments.get("bothUpdated");
    }

    @SuppressWarnings("unchecked")
    public boolean getPaybackUpdated() {
      return (boolean) arguments.get("paybackUpdated");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIbanUpdatingToUpdated that = (ActionIbanUpdatingToUpdated) object;
      if (arguments.containsKey("bothUpdated") != that.arguments.containsKey("bothUpdated")) {
        return false;
      }
      if (getBothUpdated() != that.getBothUpdated()) {
        return false;
      }
      if (arguments.containsKey("paybackUpdated") != that.arguments.containsKey("paybackUpdated")) {
        return false;
      }
      if (getPaybackUpdated() != that.getPaybackUpdated()) {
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
      // With both flags false the result is 29791 + actionId. Setting bothUpdated to true adds
      // 961, and setting paybackUpdated to true adds 31, so the four flag combinations hash
      // differently for the same id.
      result = 31 * result + (getBothUpdated() ? 1 : 0);
      result = 31 * result + (getPaybackUpdated() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIbanUpdatingToUpdated(actionId=" + getActionId() + "){"
          + "bothUpdated=" + getBothUpdated()
          + ", paybackUpdated=" + getPaybackUpdated()
          + "}";
    }
  }
}
