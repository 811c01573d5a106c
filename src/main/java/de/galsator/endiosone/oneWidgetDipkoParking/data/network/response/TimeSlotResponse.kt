/*
 * Groups three nullable rates with the slot's weekdays and optional start and end times.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class TimeSlotResponse(
    val rate: Int?,
    val rateLoyaltyPoints: Int?,
    val rateEnergyCustomer: Int?,
    val weekday: List<BusinessDayResponse>,
    val startTime: TimePropertyResponse?,
    val endTime: TimePropertyResponse?,
)
