/*
 * Gives the reading-history detail screen its one outgoing navigation request, the menu action
 * shared through the graph-level directions.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistorydetail;

import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;

public class ReadingHistoryDetailFragmentDirections {
  private ReadingHistoryDetailFragmentDirections() {
  }

  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
