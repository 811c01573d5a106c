/*
 * Pairs one search result's geometry with its properties and a type string.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class SearchResultFeature(
    val geometry: Geometry,
    val type: String,
    val properties: Properties
)
