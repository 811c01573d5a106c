/*
 * Renders one incident as a tappable card row: an icon loaded asynchronously by Coil from the
 * item's icon URL, beside a column of description, category and status text. The whole
 * IncidentResponse is handed back through onClicked, so the caller decides what a tap does, and a
 * preview renders a sample item.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.incident

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse

/**
 * Output depends only on incidentItem and the theme. The default onClicked does nothing, so a row
 * without a handler still responds to taps but has no effect.
 */
@Composable
fun IncidentItemView(
    incidentItem: IncidentResponse,
    modifier: Modifier = Modifier,
    onClicked: (IncidentResponse) -> Unit = {},
) {
    // Modifier order matters: background and clickable come before padding, so the surface shape
    // and touch target cover the full padded area while the content is inset. The minimum height
    // keeps rows uniform when the texts are short.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
            .defaultMinSize(minHeight = OneDimen.thirteenGridUnits)
            .clickable { onClicked(incidentItem) }
            .padding(OneDimen.twoGridUnits),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription makes accessibility services skip the icon. Its own alignment
        // overrides the row's top alignment, so the icon stays vertically centred while the text
        // column stays at the top.
        AsyncImage(
            model = incidentItem.iconURL,
            contentDescription = null,
            modifier = Modifier
                .size(OneDimen.tenGridUnits)
                .align(Alignment.CenterVertically),
        )
        // Only the description is capped to one ellipsized line. Category and status may wrap and
        // grow the row beyond its minimum height.
        Column(
            modifier = Modifier
                .padding(start = OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits),
            horizontalAlignment = Alignment.Start,
        ) {
            // Description
            Text(
                text = incidentItem.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.onSurface),
            )

            // Category
            Text(
                text = incidentItem.category,
                style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.onSurface),
            )

            // Status
            Text(
                text = incidentItem.statusText,
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onSurface),
            )
        }
    }
}

/**
 * The constructor arguments are positional, so each value's meaning follows IncidentResponse's
 * parameter order.
 */
@Preview
@Composable
private fun IncidentItemViewPreview() {
    IncidentItemView(
        IncidentResponse(
            "Hamburg, Germany",
            "Category",
            1,
            "Kundenzentrum Hamburg-Mitte",
            "https://www.company.example/images/logo.png",
            1,
            0.0,
            0.0,
            "#FF0000",
            "Status",
            "Title",
        ),
    )
}
