/*
 * Holds the area, payment type, vehicle and start time used to begin parking; endDate may be null
 * and position defaults to null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class StartParkingRequest(
    val parkingAreaId: Long,
    val paymentTypeId: Long,
    val vehicleId: Long,
    val isFlexParking: Boolean,
    val startDate: Long,
    val endDate: Long?,
    val position: List<Double>? = null
)
