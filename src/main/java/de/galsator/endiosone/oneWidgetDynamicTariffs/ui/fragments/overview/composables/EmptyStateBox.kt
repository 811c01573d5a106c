/*
 * Renders a placeholder for when there is no content: an optional icon, a centred message and a
 * "Try again" button between two faint inset dividers. EmptyStateBox keeps no state and takes its
 * message and reload callback from the caller, while EmptyStateBoxPreview feeds it text derived
 * from preview tile data.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Prices
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.previewData.previewTileData

/**
 * The caller's modifier is applied to the inner column, so it sizes the area between the dividers.
 * reloadListener defaults to a no-op, so the button still shows but does nothing if none is
 * passed.
 */
@Composable
fun EmptyStateBox(
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    text: String,
    reloadListener: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Start padding leaves the left edge open, and 0.1 alpha keeps the line faint.
        Divider(
            modifier = Modifier.padding(start = OneDimen.sixGridUnits),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
            thickness = OneDimen.quarterGridUnits,
        )
        // fillMaxHeight(1f) takes all available height so the centred arrangement places the
        // content mid-area.
        Column(
            modifier = modifier
                .padding(OneDimen.twoGridUnits)
                .fillMaxHeight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null iconResId draws no icon. When an icon is drawn, the message serves as its
            // content description.
            iconResId?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = text,
                    modifier = Modifier.padding(bottom = OneDimen.twoGridUnits),
                    tint = MaterialTheme.colors.onBackground,
                )
            }

            Text(
                text = text,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )
            TextButton(
                onClick = reloadListener,
            ) {
                // A fixed literal, not a string resource, so this label is not localized.
                Text(text = "Try again")
            }
        }

        Divider(
            modifier = Modifier.padding(start = OneDimen.sixGridUnits),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
            thickness = OneDimen.quarterGridUnits,
        )
    }
}

@Composable
fun EmptyStateBoxPreview() {
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Builds Prices from preview tile data only to read its emptyState text.
        val emptyState = Prices(previewTileData).emptyState
        EmptyStateBox(
            iconResId = R.drawable.ic_dynamic_tariffs_bar_chart,
            text = emptyState,
        )
    }
}
