package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models

/**
 * Closed base for payment results; every subclass carries an optional customer number.
 */
sealed class PaymentResultState(val customerNumber: String? = null)
