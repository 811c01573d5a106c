/*
 * Gives a view group a filled, rounded background. The no-argument form reads the corner radius
 * from the theme styles and forwards it as a uniform CornerRadius to the explicit form. That form
 * builds one shape, paints it and clips children to it.
 */
package de.galsator.endiosone.foundation.compose.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.ui.models.CornerRadius
import de.galsator.endiosone.foundation.compose.ui.theme.styles.styles
import de.galsator.endiosone.foundation.compose.utils.isPreview

fun Modifier.groupBackgroundStyle() = composed {
    val dimens = MaterialTheme.styles.viewGroupBackground.dimens
    // A missing dimens or corner falls back to 0, which gives square corners; the number is taken
    // as dp.
    val cornerSize = dimens?.corner?.radius ?: 0

    then(
        Modifier.groupBackgroundStyle(
            cornerRadius = CornerRadius.All(
                radius = cornerSize.dp
            )
        )
    )
}

fun Modifier.groupBackgroundStyle(
    cornerRadius: CornerRadius
) = composed {
    val shape = RoundedCornerShape(
        topStart = cornerRadius.topStart,
        topEnd = cornerRadius.topEnd,
        bottomEnd = cornerRadius.bottomEnd,
        bottomStart = cornerRadius.bottomStart
    )

    // In preview a fixed light grey stands in for the theme surface colour.
    val color = if (isPreview()) Color.LightGray else MaterialTheme.colors.surface
    // Background and clip share one shape, so the fill and any child content follow the same
    // rounded outline.
    then(
        Modifier
            .background(
                shape = shape,
                color = color
            )
            .clip(shape = shape)
    )
}
