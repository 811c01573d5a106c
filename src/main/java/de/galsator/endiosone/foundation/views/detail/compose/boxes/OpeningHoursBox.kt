/*
 * Shows opening hours as a card with a collapsible table: a headline toggle drives local
 * visibility state, and an animated section lists each day beside its time ranges. Callers pass a
 * list of day-label and time-range pairs; the preview supplies sample data.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.CollapsibleDetailHeadline

/**
 * Days render in list order, with no sorting or deduplication. An empty list leaves only the
 * headline, and a day with no ranges shows its label with an empty right side.
 */
@Composable
fun OpeningHoursBox(
    openingHours: List<Pair<String, List<String>>>
) {
    DetailBox(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        all = OneDimen.twoGridUnits
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // remember keeps the flag across recompositions. It starts as true, so the table
                // is expanded on first display.
                var isVisible by remember { mutableStateOf(true) }
                CollapsibleDetailHeadline(
                    title = stringResource(R.string.one_widget_detail_opening_hours_title),
                    clickListener = { isVisible = it }
                )
                // When the headline callback flips isVisible, the table animates in or out instead
                // of disappearing at once.
                AnimatedVisibility(
                    visible = isVisible,
                    content = {
                        // One row per day, with all time ranges of that day stacked on the right
                        Column {
                            // Each Pair is destructured into the day label and its list of range
                            // strings.
                            openingHours.forEach { (day, hours) ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text(text = day)
                                    // End alignment right-aligns ranges of different widths under
                                    // one another.
                                    Column(horizontalAlignment = Alignment.End) {
                                        hours.forEach { Text(text = it) }
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    )
}

@Preview
@Composable
fun OpeningHoursBoxPreview() {
    // Monday has two ranges, so its row shows two stacked lines on the right. Sunday's single
    // string appears like any other range.
    OpeningHoursBox(
        openingHours = listOf(
            "Mo" to listOf("07:00-14:00 Uhr", "16:00-21:00 Uhr"),
            "Di" to listOf("07:00-21:00 Uhr"),
            "Mi" to listOf("07:00-21:00 Uhr"),
            "Do" to listOf("07:00-21:00 Uhr"),
            "Fr" to listOf("07:00-21:00 Uhr"),
            "Sa" to listOf("07:00-21:00 Uhr"),
            "So" to listOf("geschlossen")
        )
    )
}
