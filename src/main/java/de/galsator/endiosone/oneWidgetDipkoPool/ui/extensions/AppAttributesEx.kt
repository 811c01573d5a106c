/*
 * Sets a view's background from the theme's gradient list: one colour becomes a flat colour,
 * several become a gradient drawable, and an empty list changes nothing.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import android.view.View
import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.views.utils.gradientFromColors

fun AppAttributes.applyBackgroundColor(view: View) {
    if (background.gradient.size == 1) {
        view.setBackgroundColor(background.gradient.first())
    } else if (background.gradient.size > 1) {
        view.background = gradientFromColors(background.gradient)
    }
}
