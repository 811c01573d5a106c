/*
 * Supplies the navigation actions open to the implausible screen: one to the final screen and one
 * to the menu, each returned as a NavDirections for a NavController to follow.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.implausible;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;

public class ImplausibleFragmentDirections {
  /**
   * Not instantiable; callers use only the static factories.
   */
  private ImplausibleFragmentDirections() {
  }

  @NonNull
  public static NavDirections implausibleToFinal() {
    return new ActionOnlyNavDirections(R.id.implausibleToFinal);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
