/*
 * The external links screen itself exposes the shared action, delegating to NavGraphDirections so
 * the result matches every other screen's.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.externalLinks;

import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;

public class ExternalLinksFragmentDirections {

    private ExternalLinksFragmentDirections() {
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
