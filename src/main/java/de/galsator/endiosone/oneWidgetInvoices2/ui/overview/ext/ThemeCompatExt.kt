/*
 * Reads theme colors with fallbacks: the group background gives null when no solid color is set,
 * and text color falls back to black.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext

import android.graphics.Color
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle

val ThemeComponent.viewGroupBgColor get() = styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid

val TextStyle.textColor get() = attributes.font?.textColor ?: Color.BLACK
