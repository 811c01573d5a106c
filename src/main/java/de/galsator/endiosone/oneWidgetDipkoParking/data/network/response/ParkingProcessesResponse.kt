/*
 * Wraps the list of parking sessions returned by a network call.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class ParkingProcessesResponse(val parkingProcesses: List<ParkingProcess>)
