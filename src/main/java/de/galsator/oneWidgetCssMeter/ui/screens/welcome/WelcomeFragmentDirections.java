/*
 * Supplies the welcome screen's action to the main flow as argument-free NavDirections.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.welcome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import de.galsator.oneWidgetCssMeter.R;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections welcomeToMain() {
    return new ActionOnlyNavDirections(R.id.welcomeToMain);
  }
}
