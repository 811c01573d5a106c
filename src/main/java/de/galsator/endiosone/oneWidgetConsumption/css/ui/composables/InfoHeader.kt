/*
 * Composable that stacks a centred headline and description with two grid units of space between
 * them. The headline uses the theme's h2 style and the default content colour. The description
 * uses body1 in the onBackground colour.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
internal fun InfoHeader(headline: String, description: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
    ) {
        Text(
            text = headline,
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
        )

        Text(
            text = description,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
