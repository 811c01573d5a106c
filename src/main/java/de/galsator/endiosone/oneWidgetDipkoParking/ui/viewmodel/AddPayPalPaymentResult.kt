/*
 * Identity mapper that hands back the PayPal payment redirect response unchanged.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentRedirectResponse

val AddPayPalPaymentResult: (PaymentRedirectResponse) -> PaymentRedirectResponse = { it }
