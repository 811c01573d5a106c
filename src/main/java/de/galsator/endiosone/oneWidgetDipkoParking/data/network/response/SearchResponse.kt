/*
 * Wraps a search reply as a type string plus its result features.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class SearchResponse(
    val features: List<SearchResultFeature>,
    val type: String,
)
