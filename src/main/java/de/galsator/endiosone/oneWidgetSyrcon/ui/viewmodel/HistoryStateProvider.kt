/*
 * Builds HistoryState values for the history screen, always with the configured historyTitle: an
 * empty list before data arrives, and then one HistoryItem for each transaction in a
 * GetHistoryResponse.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import de.galsator.endiosone.oneWidgetSyrcon.config.SyrconConfigValues
import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetHistoryResponse
import de.galsator.endiosone.oneWidgetSyrcon.ui.adapter.HistoryItem

/**
 * Helper class for conversion of server response data into [HistoryFragment]'s UI state
 *
 * @param configValues (part of) configuration values of the tile
 */
class HistoryStateProvider(private val configValues: SyrconConfigValues) {

    /**
     * Returns the screen's initial state
     */
    fun getInitial() = HistoryState(configValues.historyTitle, listOf())

    /**
     * Returns the UI state based on the given [response]
     *
     * @param response server response
     */
    fun fromResponse(response: GetHistoryResponse) = HistoryState(configValues.historyTitle, response.data.items.map {
        // Arguments follow the HistoryItem constructor order (volume in cents, date, store,
        // points), and the items keep the response's order.
        it.run { HistoryItem(volumeInCents, date, store, points) }
    })
}
