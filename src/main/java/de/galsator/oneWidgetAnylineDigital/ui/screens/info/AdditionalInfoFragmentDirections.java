/*
 * Gives the action from the additional info screen to the summary screen, which takes no
 * arguments; additionalInfoToSummary wraps the action id in ActionOnlyNavDirections, which
 * supplies an empty argument bundle.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.info;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;

public class AdditionalInfoFragmentDirections {
  private AdditionalInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections additionalInfoToSummary() {
    return new ActionOnlyNavDirections(R.id.additionalInfoToSummary);
  }
}
