/*
 * Gives the payment editing screen two actions: one forward to the edit payment result screen, and
 * the shared external links action from NavGraphDirections. Both are argument-free and are built
 * anew on each call.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPayment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public class EditPaymentFragmentDirections {

    private EditPaymentFragmentDirections() {
    }

    /**
     * Only the action id is carried, so no edited payment data travels with this navigation.
     */
    public static NavDirections actionToEditPaymentResultFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_editPaymentResultFragment);
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
