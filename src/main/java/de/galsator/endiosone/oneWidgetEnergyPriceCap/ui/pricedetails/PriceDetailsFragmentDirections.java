/*
 * Offers the price details screen one navigation action, which delegates to the graph-wide action
 * of the same name and so returns the same directions.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.pricedetails;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;

public class PriceDetailsFragmentDirections {
  private PriceDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
