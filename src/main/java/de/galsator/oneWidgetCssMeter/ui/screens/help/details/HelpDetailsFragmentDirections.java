/*
 * Offers the screen's single outgoing navigation, the menu action, by delegating to
 * CssMeterMainNavGraphDirections.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.details;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;

public class HelpDetailsFragmentDirections {
  private HelpDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
