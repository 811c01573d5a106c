/*
 * Wraps any composable content in a full-width, flat Material card themed with the surface colors,
 * the common frame for detail sections.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun DetailBox(
    content: @Composable () -> Unit,
) {
    // Padding applies above and below, so two boxes stacked directly leave a gap of two grid units
    // between them; zero elevation means the card casts no shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = OneDimen.oneGridUnits),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        elevation = 0.dp,
        content = content,
    )
}
