/*
 * Gson wrapper pairing one place result with the response status string.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

data class DetailResult(
    val result: SearchResult,
    val status: String
)
