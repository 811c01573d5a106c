/*
 * Identity mapper that returns the vehicles response exactly as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.VehiclesResponse

val LoadVehiclesResult: (VehiclesResponse) -> VehiclesResponse = { it }
