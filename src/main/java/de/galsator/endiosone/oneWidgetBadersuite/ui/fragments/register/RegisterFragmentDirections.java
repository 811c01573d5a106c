/*
 * Supplies the navigation directions available from the register screen: one argument-free action,
 * R.id.toWidgetLogin, wrapped in an ActionOnlyNavDirections with an empty argument bundle.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;

public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections toWidgetLogin() {
    return new ActionOnlyNavDirections(R.id.toWidgetLogin);
  }
}
