/*
 * Identity mapper that returns the payment verification check's UpdatePaymentResponse exactly as
 * passed in.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UpdatePaymentResponse

val CheckPaymentVerifiedCorrectlyResult: (UpdatePaymentResponse) -> UpdatePaymentResponse =
    { it }
