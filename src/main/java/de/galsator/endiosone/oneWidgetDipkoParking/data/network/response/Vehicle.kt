/*
 * Pairs a numeric Long id with a licence plate string.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class Vehicle(
    val id: Long,
    val licencePlate: String,
)
