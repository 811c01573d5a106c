/*
 * Supplies the contracts screen's outgoing actions as NavDirections values. The meters-overview
 * and graph-explanation actions carry only an action id, and the external-links action reuses the
 * one shared through OneWidgetCssEpcNavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.contracts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class ContractsOverviewFragmentDirections {
  /**
   * The constructor is private, so the class is only used through its static factories.
   */
  private ContractsOverviewFragmentDirections() {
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
