/*
 * Navigation requests that leave the settings screen: the licence plates, the parking history and
 * the web page of a legal link, each with the argument its destination reads.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

/**
 * Each factory puts exactly one argument under the key its destination reads and pairs it with the
 * action id in Action.
 */
public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  /**
   * popBackStackOnPlateSelection is passed on as given; the licence plate screen decides what it
   * means.
   */
  @NonNull
  public static NavDirections settingsToLicencePlates(boolean popBackStackOnPlateSelection) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    return new Action(R.id.settingsToLicencePlates, arguments);
  }

  /**
   * onlyActiveTickets is passed on as given for the parking history screen to read.
   */
  @NonNull
  public static NavDirections settingsToParkingHistory(boolean onlyActiveTickets) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("onlyActiveTickets", onlyActiveTickets);
    return new Action(R.id.settingsToParkingHistory, arguments);
  }

  /**
   * WebPolicyFragment reads this "url" key and loads an empty string if the key is missing.
   */
  @NonNull
  public static NavDirections settingsToWebPolicy(@NonNull String url) {
    Bundle arguments = new Bundle();
    arguments.putString("url", url);
    return new Action(R.id.settingsToWebPolicy, arguments);
  }

  /**
   * Pairs an action id with its arguments. getArguments returns the same Bundle that the factory
   * filled.
   */
  private static class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    private Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      return arguments;
    }
  }
}
