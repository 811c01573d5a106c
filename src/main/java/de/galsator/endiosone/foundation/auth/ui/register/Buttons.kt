/*
 * Defines two themed Compose buttons that share the theme's medium shape and uppercased, centered
 * button typography. The filled variant fills with the secondary color, and the outlined variant
 * shows a secondary border and secondary text on a transparent background. Both pass the caller's
 * modifier and onClick straight to the Material button, so size and placement come from the call
 * site. A preview shows them full width in a column and then side by side in a row.
 */
package de.galsator.endiosone.foundation.auth.ui.register

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun OneFilledButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The background is the secondary color and the label uses onSecondary, so the pair keeps
    // whatever contrast the active theme defines.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
    ) {
        Text(
            text = buttonText.uppercase(),
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.button,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OneOutlinedButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The transparent background from buttonColors lets the parent surface show through, leaving
    // only the 2dp border and the text in the secondary color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(2.dp, MaterialTheme.colors.secondary),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        Text(
            text = buttonText.uppercase(),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.button,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun ButtonsPreview() {
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.Start
    ) {
        OneFilledButton(
            modifier = Modifier.fillMaxWidth(),
            buttonText = "Filled Button",
            onClick = {}
        )
        OneOutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            buttonText = "Outlined Button",
            onClick = {}
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons in the row get weight 1f, so each takes half of the row's width that
            // remains after the spacing.
            OneFilledButton(
                modifier = Modifier.weight(1f),
                buttonText = "Filled Button",
                onClick = {}
            )
            OneOutlinedButton(
                modifier = Modifier.weight(1f),
                buttonText = "Outlined Button",
                onClick = {}
            )
        }
    }
}
