/*
 * Draws a full-width outlined button with a transparent fill and a 1dp border in the theme's
 * secondary colour. Its label is shown upper-cased in the same colour, and clicks go straight to
 * listener.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun TomorrowButton(text: String, listener: () -> Unit) {
    OutlinedButton(
        onClick = listener,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent
        )
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.button
        )
    }
}
