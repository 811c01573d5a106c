/*
 * Derives a shape from the current theme's medium shape with square bottom corners, so only the
 * top corners stay rounded.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

@Composable
fun Shapes.topCornersRounded() =
    MaterialTheme.shapes.medium
        .copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize,
        )
