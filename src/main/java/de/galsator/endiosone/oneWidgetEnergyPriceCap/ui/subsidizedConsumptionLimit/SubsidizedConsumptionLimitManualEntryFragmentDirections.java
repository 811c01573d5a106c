/*
 * Provides the navigation actions for the manual consumption limit entry screen: one local action,
 * and one reused from the graph-wide directions.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.subsidizedConsumptionLimit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class SubsidizedConsumptionLimitManualEntryFragmentDirections {
  private SubsidizedConsumptionLimitManualEntryFragmentDirections() {
  }

  /**
   * Carries only the action id; this action passes no arguments.
   */
  @NonNull
  public static NavDirections toSavingsExplanation() {
    return new ActionOnlyNavDirections(R.id.toSavingsExplanation);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
