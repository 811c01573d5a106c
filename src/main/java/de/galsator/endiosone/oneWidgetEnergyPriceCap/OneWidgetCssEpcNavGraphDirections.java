/*
 * Builds the argument-free navigation action that leads to the external links destination.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OneWidgetCssEpcNavGraphDirections {
  private OneWidgetCssEpcNavGraphDirections() {
  }

  public static NavDirections actionToExternalLinksFragment() {
    // Holds only the action id, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_to_externalLinksFragment);
  }
}
