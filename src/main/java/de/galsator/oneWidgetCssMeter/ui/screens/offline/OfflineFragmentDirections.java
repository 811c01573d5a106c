/*
 * Produces the offline screen's navigation requests: one to the final destination with an
 * isSuccess flag, a parameterless action to the implausible destination, and the shared menu
 * route. OfflineToFinal keeps the flag in a map and writes it into the Bundle that getArguments
 * returns. It combines the flag with a fixed action id for equality and hashing.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.offline;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.util.HashMap;

public class OfflineFragmentDirections {
  private OfflineFragmentDirections() {
  }

  @SuppressWarnings("unused")
  @NonNull
  public static OfflineToFinal offlineToFinal(boolean isSuccess) {
    return new OfflineToFinal(isSuccess);
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static NavDirections offlineToImplausible() {
    return new ActionOnlyNavDirections(R.id.offlineToImplausible);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class OfflineToFinal implements NavDirections {
    /**
     * The only key is "isSuccess", set by the constructor, so the unboxing in getIsSuccess always
     * finds a value.
     */
    private final HashMap arguments = new HashMap();

    private OfflineToFinal(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public OfflineToFinal setIsSuccess(boolean isSuccess) {
      // Replaces the flag chosen at creation and returns this so it can be chained.
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances made here, so the bundle always carries isSuccess.
      if (arguments.containsKey("isSuccess")) {
        boolean isSuccess = (Boolean) arguments.get("isSuccess");
        __result.putBoolean("isSuccess", isSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.offlineToFinal;
    }

    @SuppressWarnings({"unused", "unchecked"})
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
      OfflineToFinal that = (OfflineToFinal) object;
      if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
        return false;
      }
      // Compares unboxed primitives, so equal flag values match whatever Boolean objects hold
      // them.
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
      // Example: a false flag gives 31*1+0 = 31, then 31*31 + action id = 961 + action id.
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OfflineToFinal(actionId=" + getActionId() + "){"
          + "isSuccess=" + getIsSuccess()
          + "}";
    }
  }
}
