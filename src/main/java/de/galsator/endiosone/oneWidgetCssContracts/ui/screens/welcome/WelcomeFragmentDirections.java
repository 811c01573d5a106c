/*
 * Offers one navigation action, from the welcome screen to the main destination. Each call builds
 * a new ActionOnlyNavDirections around its resource action id, with no arguments.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.welcome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssContracts.R;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections welcomeToMain() {
    return new ActionOnlyNavDirections(R.id.welcomeToMain);
  }
}
