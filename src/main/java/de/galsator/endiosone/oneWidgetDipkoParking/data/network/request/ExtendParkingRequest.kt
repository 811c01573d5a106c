/*
 * Pairs a Long parkingProcessId with a Long duration in one value.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class ExtendParkingRequest(
    val parkingProcessId: Long,
    val duration:Long
)
