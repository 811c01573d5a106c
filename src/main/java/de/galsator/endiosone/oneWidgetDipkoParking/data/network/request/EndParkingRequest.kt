/*
 * Wraps a single Long parkingProcessId as an immutable request value.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class EndParkingRequest(
    val parkingProcessId: Long
)
