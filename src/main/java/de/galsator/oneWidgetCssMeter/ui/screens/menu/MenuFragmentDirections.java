/*
 * Supplies the menu screen's navigation requests: a parameterless action to the reading history,
 * plus the graph-wide menu route taken from CssMeterMainNavGraphDirections instead of built here.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.menu;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections menuToReadingHistory() {
    return new ActionOnlyNavDirections(R.id.menuToReadingHistory);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
