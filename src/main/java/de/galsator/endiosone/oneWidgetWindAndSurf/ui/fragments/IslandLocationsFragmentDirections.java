/*
 * Supplies the navigation action from the locations screen: actionLocationsToDetails wraps the
 * action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetWindAndSurf.R;

public class IslandLocationsFragmentDirections {
  private IslandLocationsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLocationsToDetails() {
    return new ActionOnlyNavDirections(R.id.action_locations_to_details);
  }
}
