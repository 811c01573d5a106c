/*
 * Sets a view's background from the theme's gradient colours: one colour gives a flat colour, two
 * or more give a gradient drawable, and an empty list leaves the background unchanged.
 */
package de.galsator.oneWidgetAnylineShared.ui.extensions

import android.view.View
import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.views.utils.gradientFromColors

fun AppAttributes.applyBackgroundColor(view: View) {
    when {
        this.background.gradient.size == 1 -> {
            view.setBackgroundColor(this.background.gradient.first())
        }

        this.background.gradient.size > 1 -> {
            view.background = gradientFromColors(this.background.gradient)
        }
    }
}
