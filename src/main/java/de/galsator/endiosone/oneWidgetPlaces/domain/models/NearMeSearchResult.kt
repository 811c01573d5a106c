/*
 * Gson page of nearby places; it counts as empty when no results arrived, whatever the page token.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

import de.galsator.endiosone.foundation.network.result.Emptyable

data class NearMeSearchResult(
    val next_page_token: String,
    val results: List<SearchResult>
) : Emptyable {
    // Gson may leave results null despite the declared type
    override fun isEmpty(): Boolean = results.isNullOrEmpty()
}
