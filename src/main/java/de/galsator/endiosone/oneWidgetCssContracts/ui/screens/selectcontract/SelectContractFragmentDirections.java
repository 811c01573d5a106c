/*
 * Provides the navigation actions from the contract selection screen to the no-contract, contract
 * overview and PDF overview screens. Each of these wraps a resource action id in a new
 * ActionOnlyNavDirections and passes no arguments.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.selectcontract;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.CssContractsNavGraphDirections;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public class SelectContractFragmentDirections {
  private SelectContractFragmentDirections() {
  }

  @NonNull
  public static NavDirections selectContractToNoContract() {
    return new ActionOnlyNavDirections(R.id.selectContractToNoContract);
  }

  @NonNull
  public static NavDirections selectContractToContractOverview() {
    return new ActionOnlyNavDirections(R.id.selectContractToContractOverview);
  }

  @NonNull
  public static NavDirections selectContractToPdfOverview() {
    return new ActionOnlyNavDirections(R.id.selectContractToPdfOverview);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    // Reuses the graph-wide action instead of defining a separate menu action for this screen.
    return CssContractsNavGraphDirections.actionToMenuFragment();
  }
}
