/*
 * Translucent divider colours for list rows, with a faint black for light themes and a stronger
 * white for dark themes.
 */
@file:JvmName("CssMeterListItemViewKt")

package de.galsator.oneWidgetCssMeter.ui.views

import android.graphics.Color
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

private const val MAX_COLOR_VALUE = 255
// Opacity levels for divider colors
private const val DARK_THEME_OPACITY = 0.14f
private const val LIGHT_THEME_OPACITY = 0.07f

/**
 * 255 × 0.07 = 17.85 truncates to an alpha of 17, and 255 × 0.14 = 35.7 truncates to 35.
 */
val BLACK_DIVIDER_COLOR = Color.BLACK.withAlpha((MAX_COLOR_VALUE * LIGHT_THEME_OPACITY).toInt())
val WHITE_DIVIDER_COLOR = Color.WHITE.withAlpha((MAX_COLOR_VALUE * DARK_THEME_OPACITY).toInt())
