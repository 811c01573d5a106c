/*
 * Declares the suspending budget billing data access: one call loads the current server response
 * using the config values and the allowed payment change limits, and the other sends an updated
 * payment body.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetBudgetBilling.config.BudgetBillingConfigValues
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerUpdatePaymentBody

interface BudgetBillingRepository {

    suspend fun getBudgetBillingData(
        configValues: BudgetBillingConfigValues,
        editPaymentInfo: EditPaymentInfo
    ): DomainResult<ServerResponse>

    /**
     * Returns the same ServerResponse type as the load call, so callers can handle the answer to
     * an update like freshly loaded data.
     */
    suspend fun updateBudgetBillingData(
        configValues: BudgetBillingConfigValues,
        body: ServerUpdatePaymentBody
    ): DomainResult<ServerResponse>
}
