/*
 * Lets the error screen reach only the external links destination, through the graph-wide action
 * from NavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.error;

import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBudgetBilling.NavGraphDirections;

public class ErrorFragmentDirections {

    private ErrorFragmentDirections() {
    }

    public static NavDirections actionToExternalLinksFragment() {
        return NavGraphDirections.actionToExternalLinksFragment();
    }
}
