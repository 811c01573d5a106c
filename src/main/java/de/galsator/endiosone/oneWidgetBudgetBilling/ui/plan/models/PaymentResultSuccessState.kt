package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.Payment

/**
 * Successful result: the loaded payment list, an optional customer number and the current
 * payment's position.
 */
class PaymentResultSuccessState(
    customerNumber: String?,
    val data: List<Payment>,
    val currentPaymentPosition: Int
) : PaymentResultState(customerNumber)
