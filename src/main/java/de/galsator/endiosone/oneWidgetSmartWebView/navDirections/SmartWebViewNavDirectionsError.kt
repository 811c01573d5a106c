/*
 * NavDirections with no arguments and no stable action id; both properties are rebuilt each time
 * they are read.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.navDirections

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections

class SmartWebViewNavDirectionsError() : NavDirections {
    // A fresh id is generated on every access
    override val actionId: Int
        get() = View.generateViewId()

    override val arguments: Bundle
        get() = Bundle()
}
