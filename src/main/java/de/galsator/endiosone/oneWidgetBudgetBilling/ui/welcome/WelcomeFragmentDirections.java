/*
 * Gives the welcome screen its navigation actions: one to the contracts overview, one straight to
 * the contract group summary, and the shared external links action. Each returns a new
 * NavDirections with an empty argument bundle. The caller hands it to a NavController to navigate.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.welcome;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public class WelcomeFragmentDirections {

    private WelcomeFragmentDirections() {
    }

    public static NavDirections actionToContractsOverviewFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_contractsOverviewFragment);
    }

    /**
     * This is a second exit from the welcome screen, reaching the summary by its own action id
     * instead of by way of the overview.
     */
    public static NavDirections actionWelcomeFragmentToContractGroupSummaryFragment() {
        return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_contractGroupSummaryFragment);
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
