/*
 * Supplies the navigation actions reachable from the meters overview screen: an argument-free
 * action to the graph explanation, and the shared external-links action, which is delegated to
 * OneWidgetCssEpcNavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meters;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public class MetersOverviewFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private MetersOverviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections toGraphExplanation() {
    return new ActionOnlyNavDirections(R.id.toGraphExplanation);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
