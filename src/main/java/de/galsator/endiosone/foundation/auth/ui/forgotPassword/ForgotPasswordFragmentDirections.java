/*
 * Supplies the forgot-password screen's one navigation request, which names the action
 * R.id.toResetPassword and carries no arguments.
 */
package de.galsator.endiosone.foundation.auth.ui.forgotPassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

public class ForgotPasswordFragmentDirections {
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections toResetPassword() {
    return new ActionOnlyNavDirections(R.id.toResetPassword);
  }
}
