/*
 * Gives the contracts overview screen its navigation actions. It can go to the contract group
 * summary or to an error destination, both by resource id. The external links action comes from
 * NavGraphDirections. None of these actions attach any arguments.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public class ContractsOverviewFragmentDirections {

    private ContractsOverviewFragmentDirections() {
    }

    public static NavDirections actionContractsOverviewToContractGroupSummaryFragment() {
        return new ActionOnlyNavDirections(R.id.action_contractsOverview_to_contractGroupSummaryFragment);
    }

    /**
     * Passes no error details: ActionOnlyNavDirections carries only the action id and an empty
     * argument bundle.
     */
    public static NavDirections toError() {
        return new ActionOnlyNavDirections(R.id.toError);
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
