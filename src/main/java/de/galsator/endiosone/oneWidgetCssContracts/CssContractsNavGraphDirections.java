/*
 * Supplies the nav graph's action_to_menuFragment as argument-free NavDirections, for passing to a
 * NavController's navigate call.
 */
package de.galsator.endiosone.oneWidgetCssContracts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CssContractsNavGraphDirections {
  private CssContractsNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_menuFragment);
  }
}
