/*
 * Lists the actions the main screen can navigate by: to the map, contracts, meters, graph
 * explanation and no-data destinations. Each is an ActionOnlyNavDirections that carries an action
 * id and no arguments. There is also the external-links action shared through
 * OneWidgetCssEpcNavGraphDirections. Callers pass the returned value to a NavController.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class MainFragmentDirections {
  /**
   * The constructor is private, so only the static factories are used.
   */
  private MainFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMap() {
    return new ActionOnlyNavDirections(R.id.toMap);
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
  public static NavDirections toNoData() {
    return new ActionOnlyNavDirections(R.id.toNoData);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
