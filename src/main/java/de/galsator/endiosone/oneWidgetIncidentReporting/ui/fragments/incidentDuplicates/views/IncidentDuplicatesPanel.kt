/*
 * Draws a clickable, rounded panel in the tertiary theme colour, with a title and a description on
 * the left and a chevron on the right. All content is tinted with the contrasting colour of that
 * background so it stays readable. The caller supplies the texts and the click action, and the
 * preview shows it with German sample texts.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.ui.theme.common.extensions.tertiary
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.R

@Composable
fun IncidentDuplicatesPanel(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onClick: () -> Unit = { }
) {
    // Modifier order matters here: clickable comes before background and padding, so the whole
    // padded, rounded area reacts to taps, and padding last puts 1.5 grid units of inner space
    // inside the coloured shape.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.tertiary,
                shape = MaterialTheme.shapes.small
            )
            .padding(OneDimen.oneAndAHalfGridUnits),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        /**
         * Left side of the panel, which houses the title and description texts
         *
         */
        Column(
            modifier = Modifier
                .weight(1f, true)
                .padding(end = OneDimen.oneAndAHalfGridUnits)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and description take the same contrasting colour as the icon, so all content
            // matches whatever tertiary colour the theme defines.
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1.copy(
                    color = MaterialTheme.colors.tertiary.getContrastingColor()
                )
            )

            val commonTextStyle = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.tertiary.getContrastingColor()
            )

            // The top padding separates the description from the title by the same 1.5 grid units
            // used around the panel.
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = OneDimen.oneAndAHalfGridUnits),
                style = commonTextStyle
            )
        }

        /**
         * Right side of the panel, which houses the icon
         *
         */
        Icon(
            painter = painterResource(id = R.drawable.ic_incident_report_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(top = OneDimen.oneGridUnits)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.tertiary.getContrastingColor()
        )
    }
}


/**
 * Leaves onClick at its empty default, so taps do nothing in the preview.
 */
@Preview
@Composable
private fun IncidentDuplicatesPanelPreview() {
    IncidentDuplicatesPanel(
        title = "Mögliche Duplikate",
        description = "Es könnte sein, dass hierfür bereits eine Meldung vorliegt. Hier können Sie mögliche Duplikate einsehen."
    )
}
