/*
 * Wraps the action_to_menuFragment id in an argument-free ActionOnlyNavDirections; the private
 * constructor leaves only the static factory to call.
 */
package de.galsator.oneWidgetAnonMeter;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AnonMeterMainNavGraphDirections {
  private AnonMeterMainNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_menuFragment);
  }
}
