/*
 * Gson model of a budget billing plan. It holds its payments, an availability flag and a pending
 * payment that is only exposed when that payment is complete.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("pendingPayment")
    val _pendingPayment: Payment?,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("payments")
    val payments: List<Payment>?
) {

    // A pending payment only counts when it has both a date and an amount.
    val pendingPayment: Payment?
        get() {
            return if (_pendingPayment?.date == null || _pendingPayment.amount == null) {
                null
            } else {
                _pendingPayment
            }
        }
}
