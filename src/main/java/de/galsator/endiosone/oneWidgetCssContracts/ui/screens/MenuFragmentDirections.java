/*
 * Gives the menu screen its one navigation action by delegating to the graph-wide action, so the
 * destination is defined only there.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.CssContractsNavGraphDirections;

public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssContractsNavGraphDirections.actionToMenuFragment();
  }
}
