/*
 * Draws a labelled, clickable date field: a caption above a rounded, surface-coloured row that
 * holds the date text and an icon. Only the row, not the caption, forwards taps to onClick, which
 * does nothing by default. The composable keeps no state of its own, so the shown date changes
 * only when the caller passes a new dateText.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
fun ReasonDateDropdown(
    label: String,
    dateText: String,
    onClick: () -> Unit = {}
) {
    Column {
        Text(
            text = label,
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.onSurface,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Padding comes after background and clickable, so the 16 by 12 dp inset is both filled
        // and tappable.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // weight(1f) gives the text all the width the icon leaves, which pushes the icon to
            // the row's end.
            Text(
                text = dateText,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.weight(1f)
            )
            Icon(
                painter = painterResource(id = R.drawable.anon_meter_ic_events),
                contentDescription = "Date Icon",
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
