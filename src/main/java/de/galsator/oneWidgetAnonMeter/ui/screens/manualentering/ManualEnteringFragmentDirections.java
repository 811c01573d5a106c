/*
 * Lists the actions the manual-entry screen can take: to the implausible, final or offline screen,
 * none of which carries arguments, plus the action to the menu.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;

public class ManualEnteringFragmentDirections {
  private ManualEnteringFragmentDirections() {
  }

  @NonNull
  public static NavDirections manualEnteringToImplausible() {
    return new ActionOnlyNavDirections(R.id.manualEnteringToImplausible);
  }

  @NonNull
  public static NavDirections manualEnteringToFinal() {
    return new ActionOnlyNavDirections(R.id.manualEnteringToFinal);
  }

  @NonNull
  public static NavDirections manualEnteringToOffline() {
    return new ActionOnlyNavDirections(R.id.manualEnteringToOffline);
  }

  /**
   * Delegates to the graph-level directions instead of a local action id, so every screen's menu
   * action comes from one method.
   */
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
