/*
 * Serves dynamic-tariff data by forwarding each call to DynamicTariffsApi on the context returned
 * by contextProvider.io(). The read methods pass mock, mockCase and any DynamicTariffRequest
 * through unchanged and wrap the client call in executeSafe, so callers get a DomainResult.
 * Setting notification consent instead reduces the client response to a Boolean. No state is
 * shared, so the methods can be called in any order.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.api.DynamicTariffsApi
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffNotificationRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffNotificationResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsAddressesAndTabsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import kotlinx.coroutines.withContext

class DynamicTariffsRepositoryImpl(
    private val contextProvider: CoroutineContextProvider,
    private val client: DynamicTariffsApi,
) : DynamicTariffsRepository {

    override suspend fun getAddressesAndTabs(
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<DynamicTariffsAddressesAndTabsResponse> = withContext(contextProvider.io()) {
        // withContext runs the client call on the io context and resumes the caller with the
        // block's DomainResult once it finishes.
        executeSafe { client.getList(mock, mockCase) }
    }

    override suspend fun getPrices(
        mock: Boolean,
        mockCase: Int,
        request: DynamicTariffRequest,
    ): DomainResult<DynamicTariffsResponse> = withContext(contextProvider.io()) {
        // Prices, costs, consumption and optimization take the same request and response types and
        // differ only in which client endpoint they call.
        executeSafe { client.getPrices(mock, mockCase, request) }
    }

    override suspend fun getCosts(
        mock: Boolean,
        mockCase: Int,
        request: DynamicTariffRequest,
    ): DomainResult<DynamicTariffsResponse> = withContext(contextProvider.io()) {
        executeSafe { client.getCosts(mock, mockCase, request) }
    }

    override suspend fun getConsumption(
        mock: Boolean,
        mockCase: Int,
        request: DynamicTariffRequest,
    ): DomainResult<DynamicTariffsResponse> = withContext(contextProvider.io()) {
        executeSafe { client.getConsumption(mock, mockCase, request) }
    }

    override suspend fun getOptimization(
        mock: Boolean,
        mockCase: Int,
        request: DynamicTariffRequest,
    ): DomainResult<DynamicTariffsResponse> = withContext(contextProvider.io()) {
        executeSafe { client.getOptimization(mock, mockCase, request) }
    }

    override suspend fun getNotificationConsent(): DomainResult<DynamicTariffNotificationResponse> = withContext(contextProvider.io()) {
        executeSafe { client.getNotificationConsent() }
    }

    override suspend fun setNotificationConsent(request: DynamicTariffNotificationRequest): Boolean = withContext(contextProvider.io()) {
        // This call skips executeSafe, so anything it throws reaches the caller instead of a
        // DomainResult. A completed call yields only isSuccessful, and any response body is
        // dropped.
        val response = client.setNotificationConsent(request)
        response.isSuccessful
    }
}
