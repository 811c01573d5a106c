/*
 * Gson latitude and longitude pair nested inside a place's geometry.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

data class OneWidgetPlacesLocation(
    val lat: Double,
    val lng: Double
)
