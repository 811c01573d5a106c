/*
 * Holds the minimum and maximum allowed increase and decrease of a payment, each paired with its
 * price type string.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository

data class EditPaymentInfo(
    val minIncrease: Float,
    val minIncreasePriceType: String,
    val maxIncrease: Float,
    val maxIncreasePriceType: String,
    val minDecrease: Float,
    val minDecreasePriceType: String,
    val maxDecrease: Float,
    val maxDecreasePriceType: String
)
