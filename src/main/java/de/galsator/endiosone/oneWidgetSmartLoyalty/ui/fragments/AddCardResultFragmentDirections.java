/*
 * Provides the single navigation action out of the add-card result screen, which carries no
 * arguments: toWelcome wraps its action id in an ActionOnlyNavDirections.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public class AddCardResultFragmentDirections {
  private AddCardResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.toWelcome);
  }
}
