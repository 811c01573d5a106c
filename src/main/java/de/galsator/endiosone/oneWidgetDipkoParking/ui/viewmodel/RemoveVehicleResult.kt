/*
 * Identity mapper that returns the remove-vehicle BaseResponse as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse

val RemoveVehicleResult: (BaseResponse) -> BaseResponse = { it }
