/*
 * Provides the single navigation action out of the blocked-card screen, which carries no
 * arguments: toWelcome wraps its action id in an ActionOnlyNavDirections.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public class CardBlockedFragmentDirections {
  private CardBlockedFragmentDirections() {
  }

  @NonNull
  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.toWelcome);
  }
}
