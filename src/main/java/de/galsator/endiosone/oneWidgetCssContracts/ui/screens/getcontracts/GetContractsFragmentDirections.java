/*
 * Supplies the navigation actions from the contract-fetching screen to four outcomes: no
 * contracts, contract selection, contract overview and PDF overview. It also exposes the shared
 * menu action. Each outcome is a new ActionOnlyNavDirections around a resource action id, so its
 * Bundle carries no arguments.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.getcontracts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.CssContractsNavGraphDirections;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public class GetContractsFragmentDirections {
  private GetContractsFragmentDirections() {
  }

  @NonNull
  public static NavDirections getContractsToNoContracts() {
    return new ActionOnlyNavDirections(R.id.getContractsToNoContracts);
  }

  @NonNull
  public static NavDirections getContractsToSelectContract() {
    return new ActionOnlyNavDirections(R.id.getContractsToSelectContract);
  }

  @NonNull
  public static NavDirections getContractsToContractOverview() {
    return new ActionOnlyNavDirections(R.id.getContractsToContractOverview);
  }

  @NonNull
  public static NavDirections getContractsToPdfOverview() {
    return new ActionOnlyNavDirections(R.id.getContractsToPdfOverview);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    // Delegates, so every screen reaches the menu through the one action defined on the graph.
    return CssContractsNavGraphDirections.actionToMenuFragment();
  }
}
