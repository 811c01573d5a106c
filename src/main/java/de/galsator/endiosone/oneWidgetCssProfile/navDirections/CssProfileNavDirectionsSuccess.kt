/*
 * Navigation target with no arguments, used for the success case.
 */
package de.galsator.endiosone.oneWidgetCssProfile.navDirections

import android.os.Bundle

import androidx.navigation.NavDirections
import de.galsator.endiosone.oneWidgetCssProfile.R

class CssProfileNavDirectionsSuccess(
    override val actionId: Int = R.id.nav_to_change_password_success
) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
