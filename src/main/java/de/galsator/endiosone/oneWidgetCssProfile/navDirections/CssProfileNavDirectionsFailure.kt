/*
 * Navigation target with no arguments, used for the failure case.
 */
package de.galsator.endiosone.oneWidgetCssProfile.navDirections

import android.os.Bundle

import androidx.navigation.NavDirections
import de.galsator.endiosone.oneWidgetCssProfile.R

class CssProfileNavDirectionsFailure(
    override val actionId: Int = R.id.nav_to_change_password_failure
) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
