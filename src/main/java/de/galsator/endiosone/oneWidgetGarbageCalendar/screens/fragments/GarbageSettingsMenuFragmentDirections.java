/*
 * Produces the two navigation actions from the garbage settings menu, settingsToNotifications and
 * settingsToGarbageTypes, each able to carry an isIntro flag. Each factory returns a new
 * directions object, and setIsIntro records the flag in that object's own map and returns the
 * object for chaining. getArguments turns the map into the Bundle delivered to the target, writing
 * false when the flag was never set. getActionId gives the ID the navigation graph resolves.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

import java.util.HashMap;

public class GarbageSettingsMenuFragmentDirections {
  private GarbageSettingsMenuFragmentDirections() {
  }

  @NonNull
  public static SettingsToNotifications settingsToNotifications() {
    // A new object is returned on each call, so flags set on one action object never carry over
    // into another.
    return new SettingsToNotifications();
  }

  @NonNull
  public static SettingsToGarbageTypes settingsToGarbageTypes() {
    return new SettingsToGarbageTypes();
  }

  /**
   * Directions for settingsToNotifications; equality covers the flag and the action ID.
   */
  public static class SettingsToNotifications implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SettingsToNotifications() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SettingsToNotifications setIsIntro(boolean isIntro) {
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
        // An unset flag is sent as false, the same default
        // GarbageNotificationFragmentArgs.fromBundle applies to a missing key.
        __result.putBoolean("isIntro", false);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.settingsToNotifications;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsIntro() {
      // Unboxes the stored flag, so it requires setIsIntro first; getArguments is the only reader
      // that handles an unset flag.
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
      SettingsToNotifications that = (SettingsToNotifications) object;
      // Key presence is compared before values, so an object with the flag set never equals one
      // without it.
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
      // Example: isIntro false gives 31 * (31 * 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SettingsToNotifications(actionId=" + getActionId() + "){"
          + "isIntro=" + getIsIntro()
          + "}";
    }
  }

  /**
   * Same shape as SettingsToNotifications but for settingsToGarbageTypes; objects of the two
   * classes never compare equal, because equals checks the exact class.
   */
  public static class SettingsToGarbageTypes implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SettingsToGarbageTypes() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SettingsToGarbageTypes setIsIntro(boolean isIntro) {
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
        // Sends false when unset, whereas NotificationsToGarbageTypes sends true in the same case.
        __result.putBoolean("isIntro", false);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.settingsToGarbageTypes;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsIntro() {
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
      SettingsToGarbageTypes that = (SettingsToGarbageTypes) object;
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
      // Mixing in the action ID keeps hashCode consistent with equals, which also compares it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SettingsToGarbageTypes(actionId=" + getActionId() + "){"
          + "isIntro=" + getIsIntro()
          + "}";
    }
  }
}
