/*
 * Builds the navigation actions that leave the welcome screen. welcomeToSelectProduct carries only
 * an action ID. WelcomeToHelp also carries a required widgetId, which getArguments writes into a
 * Bundle as a long. Equality and hashing cover both the id and the action ID.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.welcome;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;

import java.util.HashMap;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections welcomeToSelectProduct() {
    return new ActionOnlyNavDirections(R.id.welcomeToSelectProduct);
  }

  @NonNull
  public static WelcomeToHelp welcomeToHelp(long widgetId) {
    return new WelcomeToHelp(widgetId);
  }

  public static class WelcomeToHelp implements NavDirections {
    /**
     * Holds widgetId boxed as a Long. The constructor always sets it, so getArguments and
     * getWidgetId always find it and their unboxing casts cannot meet a null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private WelcomeToHelp(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WelcomeToHelp setWidgetId(long widgetId) {
      // Replaces the id in place and returns this for chaining.
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.welcomeToHelp;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @Override
    @SuppressWarnings("unchecked")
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
      // Compared as primitive longs, so two instances with the same id are equal even if their
      // boxed values are separate objects.
      if (getWidgetId() != that.getWidgetId()) {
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
      // Same folding as Long.hashCode: widgetId 5 gives 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus
      // the action ID.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "WelcomeToHelp(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
