/*
 * Exposes the menu action on the menu screen itself by delegating to the graph-level directions.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.menu;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;

public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
