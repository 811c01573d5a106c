/*
 * Provides the module's two full-width Compose buttons, one outlined and one filled, both six grid
 * units tall with the theme's medium shape and secondary color. Both render their label through
 * ButtonText, which applies the button typography and capitalizes the text.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun OneOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResourceId: Int? = null,
    onClick: () -> Unit
) {
    // The outlined variant draws a 2 dp secondary border over a transparent background and tints
    // both the label and the optional icon secondary.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(OneDimen.sixGridUnits),
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(2.dp, MaterialTheme.colors.secondary),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        // The icon is decorative, so it has no content description. The spacer below is added even
        // without an icon, which shifts the label by half a grid unit.
        iconResourceId?.let {
            Icon(painter = painterResource(id = it), contentDescription = null, tint = MaterialTheme.colors.secondary)
        }
        Spacer(modifier = Modifier.width(OneDimen.halfGridUnits))
        ButtonText(text.uppercase(), MaterialTheme.colors.secondary)
    }
}

@Composable
fun OneButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // When disabled, the background drops to the secondary color at 10% alpha. When enabled, the
    // label uses onSecondary for contrast against the secondary fill.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(OneDimen.sixGridUnits),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary, disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.1f))
    ) {
        ButtonText(text.uppercase(), MaterialTheme.colors.onSecondary)
    }
}

@Composable
private fun ButtonText(text: String, color: Color) {
    Text(text = text.uppercase(), color = color, style = MaterialTheme.typography.button)
}
