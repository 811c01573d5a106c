/*
 * Identity mapper that returns the parking areas response exactly as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingAreasResponse

val ParkingAreasResult: (ParkingAreasResponse) -> ParkingAreasResponse = { it }
