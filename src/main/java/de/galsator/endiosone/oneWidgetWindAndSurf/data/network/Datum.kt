/*
 * One weather parameter's name with its coordinates' value series.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

data class Datum(
    val parameter: String,
    val coordinates: List<Coordinate>
)
