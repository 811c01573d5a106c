/*
 * Draws the reason picker: a rounded, surface-coloured row holding the chosen reason (or the
 * prompt) and an icon; a tap on the row calls onClick. Keeps no state of its own.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.galsator.oneWidgetAnonMeter.R

@Composable
fun ReasonRoundedDropdown(
    value: String,
    onClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, shape = MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = value,
            color = MaterialTheme.colors.onSurface,
            modifier = Modifier.weight(1f)
        )
        Icon(
            painter = painterResource(id = R.drawable.anon_meter_ic_reading_reason),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
