/*
 * Identity mapper that returns the add-vehicle BaseResponse exactly as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse

val AddVehicleResult: (BaseResponse) -> BaseResponse = { it }
