package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import de.galsator.endiosone.oneWidgetSyrcon.ui.adapter.HistoryItem

/**
 * Data class defining the [HistoryFragment]'s UI state
 *
 * @param title headline in the screen's header
 * @param items list of transactions made with the current card
 */
data class HistoryState(val title: String, val items: List<HistoryItem>)
