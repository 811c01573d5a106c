/*
 * Supplies the only route out of the welcome screen: an argument-free direction to the map screen,
 * identified solely by R.id.navToMapFragment.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.welcome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

@SuppressWarnings("unused")
public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections navToMapFragment() {
    return new ActionOnlyNavDirections(R.id.navToMapFragment);
  }
}
