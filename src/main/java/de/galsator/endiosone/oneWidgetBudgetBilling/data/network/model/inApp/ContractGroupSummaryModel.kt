/*
 * Carries what one contract group's summary page shows, and offers a companion factory for a
 * placeholder when no real group can be built.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.Plan

data class ContractGroupSummaryModel(
    val groupId: String,
    val customerNumber: String,
    val pageTitle: String,
    val contracts: List<GroupSummaryContract>,
    val currentPayment: Float,
    val readOnly: Boolean,
    val nextPaymentDate: Long?,
    val possibleDateOfAdjustment: Long?,
    val plan: Plan?,
) {
    companion object {
        /**
         * Yields a read-only model with blank texts, no contracts, zero payment and no plan; a
         * null customer number becomes an empty string, so this field is never null.
         */
        fun dummySummaryModel(customerNumber: String?) =
            ContractGroupSummaryModel(
                groupId = "",
                customerNumber = customerNumber.orEmpty(),
                pageTitle = "",
                contracts = emptyList(),
                currentPayment = 0f,
                readOnly = true,
                nextPaymentDate = null,
                possibleDateOfAdjustment = null,
                plan = null,
            )
    }
}
