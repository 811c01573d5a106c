/*
 * Gives the contract group summary screen its navigation actions for a NavController. Two actions
 * are built straight from resource ids. The external links action is delegated to
 * NavGraphDirections so it matches the one every other screen uses. Each call returns a new object
 * that carries no arguments.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractGroupSummary;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public class ContractGroupSummaryFragmentDirections {

    /**
     * Private, so the class only holds static factory methods and is never instantiated.
     */
    private ContractGroupSummaryFragmentDirections() {
    }

    public static NavDirections actionToEditPaymentFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_editPaymentFragment);
    }

    public static NavDirections navToBillingPlanFragment() {
        return new ActionOnlyNavDirections(R.id.nav_to_billingPlanFragment);
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
