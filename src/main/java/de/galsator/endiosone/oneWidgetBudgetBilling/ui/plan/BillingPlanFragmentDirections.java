/*
 * The billing plan screen exposes only the shared external links action, delegated to
 * NavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan;

import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;

public class BillingPlanFragmentDirections {

    private BillingPlanFragmentDirections() {
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
