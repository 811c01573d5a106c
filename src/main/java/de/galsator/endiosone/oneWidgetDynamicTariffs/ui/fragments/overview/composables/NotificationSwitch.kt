/*
 * Draws a full-width card holding a text label and a switch. The composable keeps no state of its
 * own: it shows whatever `checked` it is given and passes each toggle to `onCheckedChange`, so the
 * caller must store the new value and recompose for the switch to move. The default callback does
 * nothing, which leaves the switch fixed at its passed value.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun NotificationSwitch(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // With no border and zero elevation, the card sits flat on the surface and is set apart only
    // by its shape and colours.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        border = null,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = OneDimen.twoGridUnits,
                    vertical = OneDimen.oneGridUnits
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight lets the label take the width left after the switch is measured. This
            // keeps the switch at the row's end, and a long label wraps instead of squeezing the
            // switch.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
            // Checked parts use the secondary colour and unchecked parts use onSurface. Each track
            // is a medium-alpha copy of its thumb colour, so the thumb stands out against it.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.secondary,
                    checkedTrackColor = MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.medium),
                    uncheckedThumbColor = MaterialTheme.colors.onSurface,
                    uncheckedTrackColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    disabledCheckedThumbColor = MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.disabled),
                    disabledCheckedTrackColor = MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.disabled),
                    disabledUncheckedThumbColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
                    disabledUncheckedTrackColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                )
            )
        }
    }
}

/**
 * The preview passes no callback, so tapping it in an interactive preview leaves the switch
 * checked.
 */
@Preview(showBackground = true)
@Composable
fun NotificationSwitchPreview() {
    NotificationSwitch(label = "Preisbenachrichtigung aktivieren", checked = true)
}
