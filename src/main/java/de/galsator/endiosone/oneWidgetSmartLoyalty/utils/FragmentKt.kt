/*
 * Lets a fragment set the host MainActivity's action bar visibility, title and up icon. It does
 * nothing if the host isn't MainActivity or has no action bar.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import androidx.fragment.app.Fragment

import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.activities.MainActivity

fun Fragment.setToolbar(title: String = "", icon: Int = 0, isVisible : Boolean = true) {
    (activity as? MainActivity)?.supportActionBar?.apply {
        if(isVisible) show() else hide()
        setTitle(title)
        // With the default icon of 0, the ActionBar uses the theme's default up indicator.
        setHomeAsUpIndicator(icon)
    }
}
