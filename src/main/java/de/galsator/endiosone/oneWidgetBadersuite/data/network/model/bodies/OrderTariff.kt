/*
 * One order line: tariff id, date, start time, location and amount.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

data class OrderTariff(
    val id: Long,
    val date: Long,
    val timeFrom: String,
    val locationId: Long,
    val amount: Int,
)
