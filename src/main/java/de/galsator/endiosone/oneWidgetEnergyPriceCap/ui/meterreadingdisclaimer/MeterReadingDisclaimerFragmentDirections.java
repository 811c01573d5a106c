/*
 * Gives the disclaimer screen its one outgoing action, the external-links action shared through
 * OneWidgetCssEpcNavGraphDirections, so no arguments or ids are defined here.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meterreadingdisclaimer;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;

public class MeterReadingDisclaimerFragmentDirections {
  private MeterReadingDisclaimerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
