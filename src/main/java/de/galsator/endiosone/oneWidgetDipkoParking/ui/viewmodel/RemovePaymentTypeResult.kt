/*
 * Identity mapper that returns the remove-payment-type BaseResponse as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse

val RemovePaymentTypeResult: (BaseResponse) -> BaseResponse = { it }
