/*
 * Argument-free NavDirections whose action id and empty Bundle are both created anew on every
 * property read.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.navDirections

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections

class SmartWebViewNavDirectionsLogin() : NavDirections {
    // A fresh id is generated on every access
    override val actionId: Int
        get() = View.generateViewId()

    override val arguments: Bundle
        get() = Bundle()
}
