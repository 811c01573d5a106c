package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models

/**
 * Result with no payments to show; it keeps only the customer number.
 */
class PaymentResultEmptyState(customerNumber: String?) : PaymentResultState(customerNumber)
