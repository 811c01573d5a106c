/*
 * Holds coordinate numbers as doubles alongside a geometry type string.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class Geometry(
    val coordinates: List<Double>,
    val type: String
)
