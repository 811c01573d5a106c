/*
 * Rows of the search list: either a text placeholder or a station result, which takes an empty
 * title when the station has none.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem

sealed class SearchItem(val title: String = "") {
    data class EmptySearchItem(val text: String = "") : SearchItem(text)
    data class StationSearchItem(val data: StationItem) : SearchItem(data.title.orEmpty())
}
