/*
 * Offers the navigation actions from the savings explanation screen: an argument-free
 * ActionOnlyNavDirections to the dashboard, and the external-links action delegated to
 * OneWidgetCssEpcNavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.savings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class SavingsExplanationFragmentDirections {
  /**
   * Private, leaving the static factories as the only entry points.
   */
  private SavingsExplanationFragmentDirections() {
  }

  @NonNull
  public static NavDirections toDashboard() {
    return new ActionOnlyNavDirections(R.id.toDashboard);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
