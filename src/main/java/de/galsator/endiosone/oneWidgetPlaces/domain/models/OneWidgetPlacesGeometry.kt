/*
 * Gson geometry of a place, holding only its location coordinates.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

data class OneWidgetPlacesGeometry(
    val location: OneWidgetPlacesLocation
)
