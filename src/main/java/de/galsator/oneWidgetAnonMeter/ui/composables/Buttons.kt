/*
 * Full-width Material buttons of the anonymous meter widget: the filled one (secondary colour,
 * can be disabled) and the outlined one, both with upper-cased label text.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Both composables fill the parent's width and use the theme's medium shape. The filled one paints
 * secondary behind onSecondary text; the outlined one draws a 2 dp secondary border around
 * secondary text over a transparent fill.
 */
@Composable
fun OneFilledButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Disabled, the background drops to 10 % alpha of secondary, while the label keeps its full
    // onSecondary colour.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.10f)
        )
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.button
        )
    }
}

@Composable
fun OneOutlinedButton(
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(2.dp, MaterialTheme.colors.secondary),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.button
        )
    }
}
