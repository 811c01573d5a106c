/*
 * Enumerates the three payment methods: card, loyalty or PayPal.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

enum class PaymentType {
    CARD, LOYALTY, PAYPAL
}
