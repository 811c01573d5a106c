/*
 * Gives the edit payment result screen a way back to the contract group summary through a
 * dedicated action id. It also offers the shared external links action. Each call builds a fresh
 * argument-free NavDirections object.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPaymentResult;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public class EditPaymentResultFragmentDirections {

    private EditPaymentResultFragmentDirections() {
    }

    /**
     * This action id is distinct from the ids used elsewhere to reach the same summary
     * destination.
     */
    public static NavDirections actionEditPaymentResultToContractGroupSummaryFragment() {
        return new ActionOnlyNavDirections(R.id.action_editPaymentResult_to_contractGroupSummaryFragment);
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
