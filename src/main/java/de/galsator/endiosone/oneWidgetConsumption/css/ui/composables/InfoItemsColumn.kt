/*
 * Renders info items as a lazily composed, full-width column drawn on one surface-coloured
 * background with the theme's medium shape. Each row's click is passed on as the item's position
 * in the list, not the item itself, so callers look the item up again with infoItems[index].
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem

@Composable
fun InfoItemsColumn(
    infoItems: List<InfoItem>,
    itemCLickListener: (Int) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium
            )
    ) {
        // With two items, index 0 gets a divider below it and index 1 does not; an empty list
        // composes no rows at all.
        itemsIndexed(
            items = infoItems,
        ) { index, item ->
            InfoItemRow(item = item, clickListener = { itemCLickListener(index) })
            // No divider after the last item
            if (index != infoItems.lastIndex)
                // Inset from the start edge by eight grid units and running to the end edge.
                Divider(
                    modifier = Modifier.padding(start = OneDimen.eightGridUnits),
                )
        }
    }
}
