/*
 * Exposes the only navigation action available from the no-contract screen. It leads to the menu
 * through the action shared across the contracts navigation graph.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.nocontract;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.CssContractsNavGraphDirections;

public class NoContractFragmentDirections {
  private NoContractFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssContractsNavGraphDirections.actionToMenuFragment();
  }
}
