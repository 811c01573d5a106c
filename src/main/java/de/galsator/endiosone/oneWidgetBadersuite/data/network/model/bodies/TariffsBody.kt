/*
 * Pairs a location id and a Long date with an optional token.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

data class TariffsBody(
    val locationId: Long,
    val availableTariffForDate: Long,
    val token: String? = null
)
