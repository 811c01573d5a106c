/*
 * Holds a badge's label together with its Compose background and text colors.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.ui.graphics.Color

data class BadgeConfig(val text: String, val color: Color, val textColor: Color)
