/*
 * Builds the notifications_to_garbage_types navigation action with an optional isIntro flag.
 * notificationsToGarbageTypes returns a fresh object, and setIsIntro stores the flag and returns
 * the same object for chaining. The navigation library reads the action ID and the argument Bundle
 * through the NavDirections methods.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

import java.util.HashMap;

public class GarbageNotificationFragmentDirections {
  private GarbageNotificationFragmentDirections() {
  }

  @NonNull
  public static NotificationsToGarbageTypes notificationsToGarbageTypes() {
    return new NotificationsToGarbageTypes();
  }

  public static class NotificationsToGarbageTypes implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NotificationsToGarbageTypes() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NotificationsToGarbageTypes setIsIntro(boolean isIntro) {
      this.arguments.put("isIntro", isIntro);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isIntro")) {
        boolean isIntro = (boolean) arguments.get("isIntro");
        __result.putBoolean("isIntro", isIntro);
      } else {
        // An unset flag is sent as true here, unlike the settings menu directions and the Args
        // defaults, which use false.
        __result.putBoolean("isIntro", true);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.notifications_to_garbage_types;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsIntro() {
      // Requires setIsIntro to have been called, because an absent entry makes the cast throw;
      // equals, hashCode and toString all call this getter.
      return (boolean) arguments.get("isIntro");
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
      NotificationsToGarbageTypes that = (NotificationsToGarbageTypes) object;
      if (arguments.containsKey("isIntro") != that.arguments.containsKey("isIntro")) {
        return false;
      }
      if (getIsIntro() != that.getIsIntro()) {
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
      result = 31 * result + (getIsIntro() ? 1 : 0);
      // Example: isIntro true gives 31 * (31 * 1 + 1) + actionId = 992 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NotificationsToGarbageTypes(actionId=" + getActionId() + "){"
          + "isIntro=" + getIsIntro()
          + "}";
    }
  }
}
