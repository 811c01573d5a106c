/*
 * Carries a parking process id from the server, which may be null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class ParkingResponse(val parkingProcessId: Long?)
