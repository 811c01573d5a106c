/*
 * Supplies the single exit from the location selection screen: a direction to the category screen
 * that carries no arguments, only the action id R.id.navToCategoryFragment.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

@SuppressWarnings("unused")
public class LocationSelectionFragmentDirections {
  private LocationSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections navToCategoryFragment() {
    return new ActionOnlyNavDirections(R.id.navToCategoryFragment);
  }
}
