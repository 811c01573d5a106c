/*
 * Picks white or black text by background darkness, treating null as light, and reads a text
 * style's font color, defaulting to black.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.core

import android.graphics.Color
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle

fun Int?.getDynamicColor(): Int = if (this != null && this.isDark()) Color.WHITE else Color.BLACK

fun TextStyle.getTextColor(): Int = attributes.font?.textColor ?: Color.BLACK
