/*
 * Shows a flat, surface-coloured card with a fixed localized hint title above caller-supplied hint
 * text, plus a preview that renders it with sample text.
 */
package de.galsator.endiosone.foundation.auth.external.password.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun HintCard(
    hintText: String
) {
    // Zero elevation drops the card's shadow, so only the surface colour and the vertical padding
    // set it apart from its surroundings.
    Card(
        modifier = Modifier.padding(vertical = OneDimen.twoGridUnits),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        // Filling the width lets the card stretch to the space its parent gives, even when the
        // texts are short, and the children start at the top-left.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is always the same string resource, whatever hintText holds, and subtitle2
            // marks it as the heading over the caption-styled body.
            Text(
                text = stringResource(R.string.password_recovery_fragment_hint_title),
                modifier = Modifier.padding(vertical = OneDimen.oneGridUnits),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle2
            )
            Text(
                text = hintText,
                modifier = Modifier.padding(vertical = OneDimen.oneGridUnits),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Preview
@Composable
fun HintCardPreview() {
    HintCard(hintText = "Bitte beachten Sie, dass Sie die Daten korrekt eingeben müssen")
}
