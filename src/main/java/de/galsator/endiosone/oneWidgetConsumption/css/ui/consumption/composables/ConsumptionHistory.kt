/*
 * Renders a meter reading history as a header row followed by a card listing the newest readings.
 * ConsumptionHistory sorts the models by reading date, newest first, keeps at most four and draws
 * each through ConsumptionHistoryRow, with the end text from getConsumptionString. Every row
 * passes its model to the shared click callback, and an extra row passes null when the list is
 * long enough.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssObisDataReading
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Upper bound on shown reading rows, and also the lastIndex threshold for the extra row.
 */
private const val HISTORY_LIST_PREVIEW_NUMBER = 4
/**
 * Last index of the preview's inclusive range, so the preview builds one more model than this.
 */
private const val NUM_OF_HISTORY_ITEMS = 5

/**
 * Draws one tappable row with the start text on the left and the end text plus a chevron on the
 * right. The optional divider sits above the row, inset from the start edge.
 */
@Composable
private fun ConsumptionHistoryRow(startString: String,
                                  endString: String,
                                  hasDivider: Boolean,
                                  clickListener: () -> Unit) = Column {
    if (hasDivider) Divider(modifier = Modifier.padding(start = OneDimen.eightGridUnits),
                            color = MaterialTheme.colors.surface)
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(OneDimen.twoGridUnits)
                    .clickable { clickListener() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
    ) {
        Text(text = startString,
             color = MaterialTheme.colors.onSurface)
        Row(verticalAlignment = Alignment.Top) {
            Text(text = endString,
                 color = MaterialTheme.colors.onSurface)
            Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "Button",
                    modifier = Modifier.padding(start = OneDimen.oneGridUnits),
                    tint = MaterialTheme.colors.secondary
            )
        }
    }
}

/**
 * Day-and-night models use the short format that adds the short OBIS label, or an empty string
 * when that label is null. All other models show only the delta and the unit.
 */
@Composable
private fun getConsumptionString(model: MeterReadingHistoryModel) =
        if (model.isDayAndNightType) stringResource(R.string.consumption_css_day_night_consumption_short_format,
                                                      model.consumptionDeltaStr,
                                                      model.readingUnit,
                                                      model.obisDataReading.obisLabelShort ?: "")
        else stringResource(R.string.consumption_css_consumption_format,
                            model.consumptionDeltaStr,
                            model.readingUnit)

/**
 * The callback receives the tapped model, or null for the extra row. The header row and the card
 * are emitted as sibling nodes into whatever layout the caller provides.
 */
@Composable
fun ConsumptionHistory(historyItems: List<MeterReadingHistoryModel>,
                       clickListener: (MeterReadingHistoryModel?) -> Unit) {
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = OneDimen.fourGridUnits, vertical = OneDimen.twoGridUnits),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(id = R.string.consumption_css_reading_date),
             color = MaterialTheme.colors.onSurface,
             style = MaterialTheme.typography.body1)
        Text(text = stringResource(id = R.string.consumption_css_consumption),
             color = MaterialTheme.colors.onSurface,
             style = MaterialTheme.typography.body1)
    }
    Card(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = OneDimen.twoGridUnits),
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface,
            elevation = 0.dp
    ) {
        // Sorting makes a new list, so the caller's order is untouched. The min bound keeps
        // subList valid for short lists: two items give subList(0, 2), and an empty list gives no
        // rows.
        val sortedItems = historyItems.sortedByDescending { it.obisDataReading.readingDate }
                .subList(0, min(historyItems.size, HISTORY_LIST_PREVIEW_NUMBER))
        Column {
            sortedItems.forEachIndexed { index, item ->
                ConsumptionHistoryRow(startString = item.readingDateStr,
                                      endString = getConsumptionString(item),
                                      hasDivider = index != 0) {
                    clickListener(item)
                }
            }
            // lastIndex above four means six or more items. With five items, four rows show and no
            // extra row. With six items, as in the preview, four rows plus this one show.
            if (historyItems.lastIndex > HISTORY_LIST_PREVIEW_NUMBER) {
                // The "show more" row reports a null item
                ConsumptionHistoryRow(stringResource(R.string.consumption_css_show_more), "",
                                      true) {
                    clickListener(null)
                }
            }
        }
    }
}

/**
 * The reading date is now plus index times a hundred days, so higher indices are later and sort
 * first. The product is a Long because the Int index is multiplied by a Long.
 */
private fun getHistoryModel(index: Int): MeterReadingHistoryModel =
        MeterReadingHistoryModel(ConsumptionCssObisDataReading(Date().time +
                                                                       index *
                                                                       TimeUnit.DAYS.toMillis(100)),
                                 true, "", 40.0,
                                 "13.12.24", "40", "m3")

@Preview
@Composable
fun ConsumptionHistoryPreview() = Column(
        modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
) {
    // Indices 0 through 5 give six models, and the ones built from 5, 4, 3 and 2 are shown.
    val items =
            (0..NUM_OF_HISTORY_ITEMS).map { getHistoryModel(it) }
    ConsumptionHistory(items) {}
}
