/*
 * Navigation target with no arguments, used for the success case.
 */
package de.galsator.endiosone.oneWidgetCssProfile.navDirections

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections

class CssProfileNavDirectionsSuccess : NavDirections {
    /**
     * This is a getter, so every read returns a new id from View.generateViewId.
     */
    override val actionId: Int get() = View.generateViewId()
    override val arguments: Bundle get() = Bundle()
}
