/*
 * Offers one navigation action from the no-address screen; welcomeToZipScreen returns directions
 * that carry only the welcomeToZipScreen action id, with no arguments.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public class NoAddressFragmentDirections {
  private NoAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections welcomeToZipScreen() {
    return new ActionOnlyNavDirections(R.id.welcomeToZipScreen);
  }
}
