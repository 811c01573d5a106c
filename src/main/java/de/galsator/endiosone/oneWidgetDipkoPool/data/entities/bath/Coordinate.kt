/*
 * Latitude and longitude pair; both are mutable and null until set.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.bath

data class Coordinate(
    var latitude: Double? = null,
    var longitude: Double? = null,
)
