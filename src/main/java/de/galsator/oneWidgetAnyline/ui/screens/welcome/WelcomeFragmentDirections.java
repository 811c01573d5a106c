/*
 * Provides the welcome screen's two outgoing navigation actions: one to product selection with no
 * arguments, and one to help carrying a widget id in a Bundle under the key "widgetId".
 */
package de.galsator.oneWidgetAnyline.ui.screens.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;

import java.util.HashMap;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections welcomeToSelectProduct() {
    // ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so this
    // action needs no argument class of its own.
    return new ActionOnlyNavDirections(R.id.welcomeToSelectProduct);
  }

  @NonNull
  public static WelcomeToHelp welcomeToHelp(long widgetId) {
    return new WelcomeToHelp(widgetId);
  }

  public static class WelcomeToHelp implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The key is always put here, so the unboxing in getWidgetId never meets a missing value.
     */
    private  WelcomeToHelp(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public WelcomeToHelp setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        // Stored as a boxed Long and unboxed for putLong; the Bundle key matches the map key.
        long widgetId = (Long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.welcomeToHelp;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WelcomeToHelp that = (WelcomeToHelp) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      // Equal only when both the widget id and the action id match; hashCode mixes the same two
      // values in the same order.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the high and low 32-bit halves together: widgetId 1 gives 31*1+1 = 32 before the
      // action id is mixed in.
      result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WelcomeToHelp(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
