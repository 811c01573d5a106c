/*
 * Static factories that wrap navigation action ids in argument-free directions, one for each move
 * out of the profile overview: to the account context, to adding a contract, and to the update
 * success, update failure and get failure screens. Each call builds a fresh object, so callers may
 * pass the result straight to a NavController.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.overview;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssProfile.R;

public class CssProfileOverviewFragmentDirections {

    /**
     * Private so the class is used only through its static methods.
     */
    private CssProfileOverviewFragmentDirections() {}

    public static NavDirections navToAccountContextFragment() {
        return new ActionOnlyNavDirections(R.id.nav_to_accountContextFragment);
    }

    public static NavDirections actionProfileOverviewFragmentToAddContractFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileOverviewFragment_to_AddContractFragment);
    }

    public static NavDirections actionProfileOverviewFragmentToUpdateSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileOverviewFragment_to_UpdateSuccessFragment);
    }

    public static NavDirections actionProfileOverviewFragmentToUpdateFailureFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileOverviewFragment_to_UpdateFailureFragment);
    }

    public static NavDirections actionProfileOverviewFragmentToGetFailureFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileOverviewFragment_to_GetFailureFragment);
    }
}
