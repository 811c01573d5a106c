/*
 * Offers the one navigation step out of the reset-password result screen: an action to the login
 * destination that carries no arguments.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

public class ResetPasswordResultFragmentDirections {
  private ResetPasswordResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections toLogin() {
    return new ActionOnlyNavDirections(R.id.toLogin);
  }
}
