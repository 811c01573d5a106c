/*
 * Applies the theme background to a view: one color is set directly, two or more become a gradient
 * drawable, and an empty list changes nothing.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.utils.ext

import android.annotation.SuppressLint
import android.view.View

import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.views.utils.gradientFromColors

@SuppressLint("ResourceAsColor")
fun AppAttributes.applyBackgroundColor(view: View) = when (background.gradient.size) {
    1 -> view.setBackgroundColor(background.gradient.first())
    in 2..Int.MAX_VALUE -> view.background = gradientFromColors(background.gradient)
    else -> Unit
}
