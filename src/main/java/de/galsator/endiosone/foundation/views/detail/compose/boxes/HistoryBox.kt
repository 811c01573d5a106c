/*
 * Renders the history section of a detail screen as a titled card that holds a list of entries.
 * HistoryBox puts a headline and a flat, rounded card inside DetailBox. It lays the items out
 * lazily with dividers between them and hands each item to HistoryRow. HistoryRow shows only the
 * parts of an item that are present: a non-blank title, a formatted date and a non-blank body.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHistoryItem

import java.text.SimpleDateFormat
import java.util.Locale

/**
 *  Displays a time line box including all the history items.
 */
@Composable
fun HistoryBox(details: List<OneDetailHistoryItem>) {
    DetailBox {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            DetailHeadline(
                text = stringResource(id = R.string.one_detail_history_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(OneDimen.twoGridUnits)
            )

            // Zero elevation with surface and onSurface colours keeps the card flat against the
            // box, so only the rounded shape sets it apart.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(OneDimen.twoGridUnits),
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(OneDimen.halfGridUnits)
                ) {
                    details.forEach {
                        // The divider goes above every row whose index is not zero, so n distinct
                        // items get n−1 dividers and a single item gets none. indexOf scans the
                        // list from the start for each item it is asked about.
                        if (details.indexOf(it) != 0) {
                            Divider()
                        }
                        HistoryRow(item = it)
                    }
                }
            }
        }
    }
}

@Composable
internal fun HistoryRow(item: OneDetailHistoryItem) {
    Row(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets this column take all of the row's remaining width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(OneDimen.halfGridUnits)
        ) {
            // A null, empty or whitespace-only title emits no Text, so the row reserves no space
            // for it.
            item.title?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1
                )
            }
            // getDateMillis turns the timestamp into milliseconds. The date is then written as a
            // two-digit day, two-digit month and four-digit year joined by dots, and placed into
            // the history date string resource. A new formatter is built every time this row
            // composes.
            item.timestamp?.let {
                Text(
                    text = stringResource(
                        id = R.string.one_detail_history_date,
                        SimpleDateFormat(
                            "dd.MM.yyyy",
                            Locale.GERMAN
                        ).format(getDateMillis(it))
                    ),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption
                )
            }
            // A body follows the same blank rule as the title and gets extra top padding to set it
            // off from the date.
            item.body?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = OneDimen.quarterGridUnits),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

@Preview
@Composable
private fun HistoryBoxPreview() {
    // The non-null assertion requires the preview model to carry a history model, or the preview
    // throws.
    HistoryBox(details = previewDetailModel.historyModel?.items!!)
}

/**
 * History timestamps come in seconds (for example 1561542644) or in milliseconds; values below
 * SECONDS_LIMIT are taken as seconds and converted.
 */
internal fun getDateMillis(timestamp: Long): Long =
    if (timestamp in 0 until SECONDS_LIMIT) timestamp * MILLIS_PER_SECOND else timestamp

/**
 * 10^11 seconds lie in the year 5138, while 10^11 milliseconds are in 1973.
 */
private const val SECONDS_LIMIT = 100_000_000_000L
private const val MILLIS_PER_SECOND = 1000L
