/*
 * Shows the selected item's tooltip text as a rounded, filled label. The background is the item's
 * selectedColor, or the theme's tertiary color when that is null. The text uses a color that
 * contrasts with whichever background was chosen.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.ui.theme.common.extensions.getTertiary
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun FixedChartTooltip(modifier: Modifier = Modifier, selectedItem: BarChartData) {
    val containerColor = selectedItem.selectedColor?.toComposeColor() ?: MaterialTheme.colors.getTertiary()

    // The first padding acts as a margin outside the background, and the second as spacing inside
    // it. Swapping them changes which area is filled.
    Text(
        text = selectedItem.tooltipText,
        modifier = modifier
            .padding(OneDimen.twoGridUnits)
            .background(
                containerColor,
                shape = MaterialTheme.shapes.medium,
            )
            .padding(OneDimen.oneGridUnits),
        style = MaterialTheme.typography.caption,
        color = containerColor.getContrastingColor()
    )
}
