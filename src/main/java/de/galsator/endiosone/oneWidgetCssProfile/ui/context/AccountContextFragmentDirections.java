/*
 * Supplies the single navigation action from this screen to the account context error screen, as
 * argument-free directions for a NavController.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssProfile.R;

public class AccountContextFragmentDirections {
    private AccountContextFragmentDirections() {}

    public static NavDirections navToAccountContextErrorFragment() {
        return new ActionOnlyNavDirections(R.id.nav_to_accountContextErrorFragment);
    }
}
