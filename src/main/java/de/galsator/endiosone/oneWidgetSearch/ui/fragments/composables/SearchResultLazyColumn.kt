/*
 * Shows search results as a scrollable column on a rounded surface, where each row has a round
 * search badge, the result title and a trailing arrow. The public composable owns the list and the
 * dividers. The private row composable hands the tapped result back through the caller's callback.
 * A preview feeds in three copies of one result so the rows and dividers can be checked.
 */
package de.galsator.endiosone.oneWidgetSearch.ui.fragments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetSearch.config.data.local.SearchResult

/**
 * The click callback defaults to a no-op, so rows still take taps but do nothing unless a handler
 * is passed.
 */
@Composable
fun SearchResultLazyColumn(
    modifier: Modifier = Modifier,
    searchResults: List<SearchResult>,
    onItemClicked: (SearchResult) -> Unit = {}
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .wrapContentHeight()
    ) {
        // Items are addressed by position, with no keys; for three results lastIndex is 2, so
        // dividers follow index 0 and 1 only, and an empty list draws no rows.
        items(searchResults.size) { index ->
            SearchItem(searchResults[index], onItemClicked)
            // Divider only between items, not after the last one
            if (index < searchResults.lastIndex) {
                // The divider is indented by eight grid units and drawn at 10% alpha so it stays
                // faint.
                Divider(
                    modifier = Modifier.padding(start = OneDimen.eightGridUnits),
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
                )
            }
        }
    }
}

@Composable
private fun SearchItem(
    result: SearchResult,
    onClicked: (SearchResult) -> Unit
) {
    // clickable comes before padding, so the whole padded row is the tap target.
    Row(
        modifier = Modifier
            .clickable { onClicked(result) }
            .fillMaxWidth()
            .padding(
                horizontal = OneDimen.twoGridUnits,
                vertical = OneDimen.oneAndAHalfGridUnits
            ),
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background is applied before size and padding, so the badge is a square of four grid
        // units, and the glyph sits half a grid unit inside it.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.secondary,
                    shape = MaterialTheme.shapes.large.copy(CornerSize(OneDimen.fourGridUnits))
                )
                .size(OneDimen.fourGridUnits)
                .padding(OneDimen.halfGridUnits)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.onSecondary
        )
        // The weight with fill set to true takes all remaining width, which pins the arrow to the
        // row's end.
        Text(
            modifier = Modifier.weight(1f, true),
            text = result.title,
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface)
        )
        Icon(
            modifier = Modifier.size(OneDimen.fourGridUnits),
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colors.secondary
        )
    }
}

@Preview
@Composable
private fun AddressSearchLazyColumnPreview() {
    // The same instance is repeated three times, which is enough to show two dividers.
    val result = SearchResult(
        widgetId = 1L,
        title = "Abfallkalendar",
        widgetType = "Abfallkalendar"
    )
    SearchResultLazyColumn(
        modifier = Modifier.fillMaxWidth(),
        searchResults = listOf(result, result, result)
    )
}
