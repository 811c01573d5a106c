/*
 * Supplies the navigation action from the menu options list to the help list screen, wrapping only
 * an action id in ActionOnlyNavDirections, so no arguments travel with it.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

public class MenuOptionsListFragmentDirections {
    private MenuOptionsListFragmentDirections() {
    }

    @NonNull
    public static NavDirections navToConsumptionCssHelpListFragment() {
        return new ActionOnlyNavDirections(R.id.nav_to_consumptionCssHelpListFragment);
    }
}
