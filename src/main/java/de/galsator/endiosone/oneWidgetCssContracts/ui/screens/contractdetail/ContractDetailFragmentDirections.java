/*
 * Gives the contract detail screen its navigation back to the menu, reusing the graph-wide action
 * instead of declaring its own target.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.CssContractsNavGraphDirections;

public class ContractDetailFragmentDirections {
  private ContractDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssContractsNavGraphDirections.actionToMenuFragment();
  }
}
