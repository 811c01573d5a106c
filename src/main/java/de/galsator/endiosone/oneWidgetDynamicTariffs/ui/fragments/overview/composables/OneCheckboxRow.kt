/*
 * Draws a full-width row on the theme's surface colour with a checkbox-style icon button and a
 * title. The row holds no state of its own: the caller passes isChecked and must feed the value
 * sent to changeListener back in before the tick changes. The two preview functions render the
 * unchecked and checked states.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.oneWidgetDynamicTariffs.R

@Composable
fun OneCheckboxRow(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    isChecked: Boolean = false,
    changeListener: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface, shape = MaterialTheme.shapes.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap reports the negated current value. For example, isChecked false sends true, and
        // nothing changes on screen until the caller recomposes with the new value.
        IconButton(onClick = {
            changeListener(!isChecked)
        }) {
            Image(
                imageVector = Icons.Outlined.CheckBoxOutlineBlank,
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = MaterialTheme.colors.secondary)
            )
            // The empty box is always drawn, and the tick scales in and out on top of it because
            // IconButton stacks its content in a Box.
            AnimatedVisibility(
                visible = isChecked,
                enter = scaleIn(),
                exit = scaleOut(),
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.baseline_done_24),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = when (MaterialTheme.colors.isLight) {
                            // The tick is moved 20% away from the secondary tint, darker on light
                            // themes and lighter on dark ones, so it stands out against the
                            // outline.
                            true -> darken(color = MaterialTheme.colors.secondary, fraction = 0.20f)
                            false -> lighten(color = MaterialTheme.colors.secondary, fraction = 0.20f)
                        }
                    )
                )
            }
        }
        // enabled only changes the title's alpha, and the button still responds to taps either
        // way.
        val alpha = when (enabled) {
            true -> 1f
            else -> ContentAlpha.disabled
        }
        Text(
            text = title,
            color = MaterialTheme.colors.onSurface.copy(alpha = alpha),
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun OneCheckBoxRowPreview() {
    // Relies on the default isChecked of false.
    OneCheckboxRow(title = "Title", enabled = true, changeListener = {})
}

@Preview(
    showBackground = true,
)
@Composable
fun OneCheckBoxRowCheckedPreview() {
    OneCheckboxRow(title = "Title", enabled = true, isChecked = true, changeListener = {})
}

private fun darken(color: Color, fraction: Float): Color = lerp(color, Color.Black, fraction)

private fun lighten(color: Color, fraction: Float): Color = lerp(color, Color.White, fraction)
