/*
 * Offers the two navigation requests that leave the reading-reason screen: an action to the
 * tutorial that takes no arguments, and the shared menu action.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readingreason;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

public class ReadingReasonFragmentDirections {
  private ReadingReasonFragmentDirections() {
  }

  @NonNull
  public static NavDirections readingReasonToTutorial() {
    // ActionOnlyNavDirections carries only the action id and supplies an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.readingReasonToTutorial);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
