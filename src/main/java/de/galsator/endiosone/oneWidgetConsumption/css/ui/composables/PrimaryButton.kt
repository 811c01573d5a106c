/*
 * Draws a full-width button in the theme's secondary colour and medium shape, with a label that is
 * the given text upper-cased.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun PrimaryButton(
    text: String? = null,
    onClick: () -> Unit = {}
) {

    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
    ) {
        // A null text gives an empty label, while "save" shows as "SAVE"; Kotlin's uppercase()
        // uses the invariant locale, so the result does not depend on the device language.
        Text(
            modifier = Modifier.padding(OneDimen.oneGridUnits),
            text = text?.uppercase() ?: "",
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.button,
        )
    }
}
