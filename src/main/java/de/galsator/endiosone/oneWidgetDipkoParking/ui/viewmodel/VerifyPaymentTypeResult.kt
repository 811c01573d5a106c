/*
 * Identity mapper that returns the payment type verification UpdatePaymentResponse as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UpdatePaymentResponse

val VerifyPaymentTypeResult: (UpdatePaymentResponse) -> UpdatePaymentResponse =
    { it }
