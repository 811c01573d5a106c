/*
 * Renders a card whose headline toggles a hidden list of key/value rows, such as opening hours.
 * The toggle state lives only in this composable: the headline's click callback writes it, and
 * AnimatedVisibility reads it to show or hide the rows. A preview supplies seven sample entries.
 */
package de.galsator.endiosone.oneWidgetParking.ui.details.activity.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.CollapsibleDetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailBox
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingGeneral

/**
 * Draws one row per list entry in the given order. An empty list shows only the headline, and the
 * expanded area then stays empty.
 */
@Composable
internal fun ParkingBox(title: String, openingHours: List<OneWidgetParkingGeneral>) {
    DetailBox {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts collapsed. The state is kept across recompositions but resets whenever the
            // box leaves the composition.
            var isVisible by remember { mutableStateOf(false) }
            // The Boolean passed to onClick is stored as is, so the headline alone decides whether
            // the rows are shown.
            CollapsibleDetailHeadline(title, collapsed = true, clickListener = {
                isVisible = it
            })
            // Animates the rows in and out instead of switching them instantly.
            AnimatedVisibility(visible = isVisible) {
                Column(modifier = Modifier.padding(top = OneDimen.twoGridUnits), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Only rows before the last get bottom spacing, so there is no gap after the
                    // final row. For example, with seven entries lastIndex is 6, so indices 0 to 5
                    // are padded and index 6 is not.
                    openingHours.forEachIndexed { index, openingHoursEntry ->
                        Row(
                            modifier = if (index < openingHours.lastIndex) Modifier
                                .fillMaxWidth()
                                .padding(bottom = OneDimen.oneGridUnits) else Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // With SpaceBetween, the key sits at the start of the row and the
                            // value at its end.
                            Text(
                                text = openingHoursEntry.key,
                                color = MaterialTheme.colors.onSurface,
                                style = MaterialTheme.typography.subtitle1
                            )
                            // The value is end-aligned so it stays flush right when it wraps.
                            Text(
                                text = openingHoursEntry.value,
                                color = MaterialTheme.colors.onSurface,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.body1
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ParkingBoxPreview() {
    // Uses the same hours for every day, only to show the layout.
    ParkingBox(title = "Öffnungszeiten", listOf(
        OneWidgetParkingGeneral(key = "Montag", value = "08:00 - 18:00"),
        OneWidgetParkingGeneral(key = "Dienstag", value = "08:00 - 18:00"),
        OneWidgetParkingGeneral(key = "Mittwoch", value = "08:00 - 18:00"),
        OneWidgetParkingGeneral(key = "Donnerstag", value = "08:00 - 18:00"),
        OneWidgetParkingGeneral(key = "Freitag", value = "08:00 - 18:00"),
        OneWidgetParkingGeneral(key = "Samstag", value = "08:00 - 18:00"),
        OneWidgetParkingGeneral(key = "Sonntag", value = "08:00 - 18:00")
    ))
}
