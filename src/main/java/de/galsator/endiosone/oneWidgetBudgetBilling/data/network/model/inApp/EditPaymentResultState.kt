/*
 * Marks the progress of a payment update as loading, failed or succeeded.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

sealed class EditPaymentResultState {
    object Loading : EditPaymentResultState()
    object Failure : EditPaymentResultState()
    object Success : EditPaymentResultState()
}
