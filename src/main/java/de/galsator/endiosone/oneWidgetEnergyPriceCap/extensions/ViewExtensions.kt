/*
 * Tints a drawable with the theme's colour that contrasts with the app background, at reduced
 * alpha.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions

import android.graphics.drawable.Drawable

import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

/**
 * The alpha passed to withAlpha, read on whatever scale that function uses.
 */
private const val ALPHA_REDUCED_VALUE = 25

fun Drawable.tintContrastingColor() {
    setTint(contrastingColorForAppBackground.withAlpha(ALPHA_REDUCED_VALUE))
}
