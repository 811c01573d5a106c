/*
 * Lists the navigation actions from the graph explanation screen. These are argument-free actions
 * to the savings explanation, the no-data screen and the manual entry of the subsidized
 * consumption limit, each an ActionOnlyNavDirections carrying only its action id. The shared
 * external-links action is taken from OneWidgetCssEpcNavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.graph;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class GraphExplanationFragmentDirections {
  private GraphExplanationFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSavingsExplanation() {
    return new ActionOnlyNavDirections(R.id.toSavingsExplanation);
  }

  @NonNull
  public static NavDirections toNoData() {
    return new ActionOnlyNavDirections(R.id.toNoData);
  }

  @NonNull
  public static NavDirections toSubsidizedConsumptionLimitManualEntry() {
    return new ActionOnlyNavDirections(R.id.toSubsidizedConsumptionLimitManualEntry);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
