/*
 * Renders an empty-state placeholder: a centered heading, an image loaded through Coil and a
 * centered description, stacked top to bottom. All content comes from one EmptyUiState, so callers
 * only build that value and may pass a modifier.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.image.R

@Composable
fun EmptyView(uiState: EmptyUiState, modifier: Modifier = Modifier) {
    // Every child fills the width, so Start alignment has no visible effect; the centering comes
    // from each Text's textAlign.
    Column(
        modifier = modifier
            .padding(horizontal = OneDimen.twoGridUnits, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(OneDimen.threeGridUnits),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2.copy(
                color = MaterialTheme.colors.onBackground
            )
        )

        // Coil handles the model according to its runtime type, which is why imageUrl is Any: a
        // URL string or a drawable resource id both work. A null contentDescription marks the
        // image as decorative.
        AsyncImage(
            model = uiState.imageUrl,
            modifier = Modifier.fillMaxWidth(),
            contentDescription = null
        )

        Text(
            text = uiState.description,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.onBackground
            )
        )
    }
}

@Composable
private fun EmptyViewPreview() {
    EmptyView(
        uiState = EmptyUiState(
            title = "No Incidents",
            description = "There are no incidents to display.",
            imageUrl = R.drawable.default_image
        )
    )
}
