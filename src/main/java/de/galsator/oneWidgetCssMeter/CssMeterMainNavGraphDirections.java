/*
 * Supplies the nav graph's global action_to_menuFragment as argument-free NavDirections, for passing
 * to a NavController's navigate call.
 */
package de.galsator.oneWidgetCssMeter;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CssMeterMainNavGraphDirections {
  private CssMeterMainNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_menuFragment);
  }
}
