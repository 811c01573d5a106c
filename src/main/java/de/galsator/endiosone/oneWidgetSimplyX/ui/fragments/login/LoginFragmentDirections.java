/*
 * Offers the single navigation request out of the login screen, which moves to the
 * cards-and-points screen and carries no arguments.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSimplyX.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections navToCardsPointsFragment() {
    return new ActionOnlyNavDirections(R.id.navToCardsPointsFragment);
  }
}
