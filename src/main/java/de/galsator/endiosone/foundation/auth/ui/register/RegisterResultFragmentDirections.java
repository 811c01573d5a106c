/*
 * The one navigation step out of the registration result screen: back to the login destination,
 * without arguments.
 */
package de.galsator.endiosone.foundation.auth.ui.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.auth.R;

public class RegisterResultFragmentDirections {
  private RegisterResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections toLogin() {
    return new ActionOnlyNavDirections(R.id.toLogin);
  }
}
