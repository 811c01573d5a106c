/*
 * Draws a drawable resource as an icon inside a circular badge in the secondary colour, and dims
 * both the badge and the icon tint when disabled.
 */
package de.galsator.endiosone.foundation.views.detail.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.compose.utils.OneDimen

/**
 * Diameter of the circular badge, so the glyph inside is this size less one grid unit of padding
 * on each side.
 */
val ONE_ICON_SIZE = OneDimen.fourGridUnits

@Composable
fun OneIcon(@DrawableRes iconResId: Int, @StringRes contentDescriptionResId: Int? = null, enabled: Boolean = true) {
  // A disabled icon keeps 20 percent opacity, applied to both the background and the tint so the
  // whole badge fades together.
  val alpha = if (enabled) 1f else .2f
  // Modifier order matters: the first padding is a margin outside the circle, and the last padding
  // insets the glyph within it. With no description resource, the content description stays null.
  Icon(
    painter = painterResource(id = iconResId),
    contentDescription = contentDescriptionResId?.let { stringResource(id = it) },
    modifier = Modifier
        .padding(OneDimen.twoGridUnits)
        .background(MaterialTheme.colors.secondary.copy(alpha = alpha), shape = CircleShape)
        .size(ONE_ICON_SIZE)
        .padding(OneDimen.oneGridUnits),
    tint = MaterialTheme.colors.onSecondary.copy(alpha = alpha)
  )
}
