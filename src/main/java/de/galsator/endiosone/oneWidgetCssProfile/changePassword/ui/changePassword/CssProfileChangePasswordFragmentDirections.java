/*
 * Supplies the change-password screen's two outcome navigations, failure and success, as
 * argument-free NavDirections. Each call builds a new object wrapping only the matching action id.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.changePassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssProfile.R;

public class CssProfileChangePasswordFragmentDirections {
  private CssProfileChangePasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections navToChangePasswordFailure() {
    return new ActionOnlyNavDirections(R.id.nav_to_change_password_failure);
  }

  @NonNull
  public static NavDirections navToChangePasswordSuccess() {
    return new ActionOnlyNavDirections(R.id.nav_to_change_password_success);
  }
}
