/*
 * Carries a payment change for a group, identified by its hash.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

class UpdatePaymentBody(
    val groupObjectHash: String,
    val oldPayment: Float,
    val newPayment: Float,
)
