/*
 * Supplies the single navigation action out of the offers pre-login screen, to the code login
 * screen. It carries no arguments, so only the action id from R is wrapped.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetOffersLarge.R;

public class OffersPreLoginFragmentLargeDirections {
  private OffersPreLoginFragmentLargeDirections() {
  }

  @NonNull
  public static NavDirections actionOneWidgetOffersPreLoginFragmentToOneWidgetOffersCodeLoginFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_oneWidgetOffersPreLoginFragment_to_oneWidgetOffersCodeLoginFragment);
  }
}
