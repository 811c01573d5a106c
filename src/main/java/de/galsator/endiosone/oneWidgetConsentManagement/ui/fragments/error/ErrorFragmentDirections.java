/*
 * Supplies the navigation request for the errorToSuccess action: an ActionOnlyNavDirections that
 * carries only the R.id action id and no arguments.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.error;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsentManagement.R;

public class ErrorFragmentDirections {
  private ErrorFragmentDirections() {
  }

  @NonNull
  public static NavDirections errorToSuccess() {
    return new ActionOnlyNavDirections(R.id.errorToSuccess);
  }
}
