/*
 * Supplies a NavDirections for the graph-wide action to the external links fragment; the action
 * carries no arguments, and the class cannot be instantiated.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
    private NavGraphDirections() {
    }

    public static NavDirections actionToExternalLinksFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_externalLinksFragment);
    }
}
