/*
 * Title and formatted transaction rows that the card history screen shows.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter.HistoryItem

data class HistoryState(
    val title: String,
    val items: List<HistoryItem>
)
