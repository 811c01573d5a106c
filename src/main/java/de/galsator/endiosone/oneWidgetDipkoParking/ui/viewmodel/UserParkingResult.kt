/*
 * Identity mapper that returns the user's parking processes response exactly as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcessesResponse

val UserParkingResult: (ParkingProcessesResponse) -> ParkingProcessesResponse =
    { it }
