/*
 * Gives the map screen its outgoing actions to the contracts, meters and graph-explanation
 * destinations, each carrying only an action id, plus the shared external-links action. The ids
 * are the same resources MainFragmentDirections uses, so both screens reach those destinations
 * through the same action ids.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class MapFragmentDirections {
  private MapFragmentDirections() {
  }

  @NonNull
  public static NavDirections toContractsOverview() {
    return new ActionOnlyNavDirections(R.id.toContractsOverview);
  }

  @NonNull
  public static NavDirections toMetersOverview() {
    return new ActionOnlyNavDirections(R.id.toMetersOverview);
  }

  @NonNull
  public static NavDirections toGraphExplanation() {
    return new ActionOnlyNavDirections(R.id.toGraphExplanation);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
