/*
 * Fetches and updates budget billing data through the API client, running each call on the
 * provider's IO context and wrapping it in executeSafe, whose DomainResult is returned to the
 * caller. The config values supply the mock flag and mock case for both calls, while the edit
 * payment info supplies the limits for the fetch. Both calls return the same ServerResponse type.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetBudgetBilling.config.BudgetBillingConfigValues
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.api.BudgetBillingAPI
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerUpdatePaymentBody
import de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository.BudgetBillingRepository
import de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository.EditPaymentInfo
import kotlinx.coroutines.withContext

internal class BudgetBillingRepositoryImpl(
    private val apiClient: BudgetBillingAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : BudgetBillingRepository {

    override suspend fun getBudgetBillingData(
        configValues: BudgetBillingConfigValues,
        editPaymentInfo: EditPaymentInfo
    ): DomainResult<ServerResponse> {
        // Runs the request on the provider's IO context rather than the caller's, so this can be
        // called from any coroutine without blocking it.
        return withContext(context = coroutineContextProvider.io()) {
            executeSafe {
                // Each limit goes out with its matching price type as a unit, giving four value
                // and unit pairs: the minimum and maximum for an increase, then the minimum and
                // maximum for a decrease.
                apiClient.getBudgetBillingData(
                    mock = configValues.mock,
                    mockCase = configValues.mockCase,
                    minIncrease = editPaymentInfo.minIncrease,
                    minIncreasePriceType = editPaymentInfo.minIncreasePriceType,
                    maxIncrease = editPaymentInfo.maxIncrease,
                    maxIncreasePriceType = editPaymentInfo.maxIncreasePriceType,
                    minDecrease = editPaymentInfo.minDecrease,
                    minDecreasePriceType = editPaymentInfo.minDecreasePriceType,
                    maxDecrease = editPaymentInfo.maxDecrease,
                    maxDecreasePriceType = editPaymentInfo.maxDecreasePriceType
                )
            }
        }
    }

    override suspend fun updateBudgetBillingData(
        configValues: BudgetBillingConfigValues,
        body: ServerUpdatePaymentBody
    ): DomainResult<ServerResponse> {
        return withContext(context = coroutineContextProvider.io()) {
            executeSafe {
                // The mock flag and mock case are passed by position, ahead of the body, so their
                // order must match the parameters of the API method.
                apiClient.updateBudgetBillingData(configValues.mock, configValues.mockCase, body)
            }
        }
    }
}
