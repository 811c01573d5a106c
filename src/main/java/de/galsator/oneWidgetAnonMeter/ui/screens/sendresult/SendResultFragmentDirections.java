/*
 * Lets the send-result screen open the menu by handing back the shared graph-wide menu action.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.sendresult;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;

public class SendResultFragmentDirections {
  private SendResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
