/*
 * Supplies the navigation action zipToAddressScreen, which carries no arguments, so the returned
 * directions hold only the action ID; the class offers just this static factory and cannot be
 * instantiated.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public class ChangeZIPFragmentDirections {
  private ChangeZIPFragmentDirections() {
  }

  @NonNull
  public static NavDirections zipToAddressScreen() {
    return new ActionOnlyNavDirections(R.id.zipToAddressScreen);
  }
}
