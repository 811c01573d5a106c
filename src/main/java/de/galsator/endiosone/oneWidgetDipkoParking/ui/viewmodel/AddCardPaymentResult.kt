/*
 * Identity mapper that hands back the card payment redirect response unchanged.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentRedirectResponse

val AddCardPaymentResult: (PaymentRedirectResponse) -> PaymentRedirectResponse = { it }
