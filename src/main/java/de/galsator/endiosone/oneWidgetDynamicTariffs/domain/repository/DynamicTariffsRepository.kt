/*
 * Declares the suspend contract the dynamic tariffs feature fetches through: one call for
 * addresses and tabs, four chart queries sharing a request and response type, and a read/write
 * pair for notification consent. All members are suspend functions, so callers must run them
 * inside a coroutine.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffNotificationRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffNotificationResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsAddressesAndTabsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse

interface DynamicTariffsRepository {
    /**
     * Every fetch except the consent pair carries the mock flag and mockCase, so one
     * implementation can serve live or canned data per call.
     */
    suspend fun getAddressesAndTabs(mock: Boolean, mockCase: Int): DomainResult<DynamicTariffsAddressesAndTabsResponse>

    suspend fun getPrices(mock: Boolean, mockCase: Int, request: DynamicTariffRequest): DomainResult<DynamicTariffsResponse>

    suspend fun getCosts(mock: Boolean, mockCase: Int, request: DynamicTariffRequest): DomainResult<DynamicTariffsResponse>

    suspend fun getOptimization(mock: Boolean, mockCase: Int, request: DynamicTariffRequest): DomainResult<DynamicTariffsResponse>

    suspend fun getConsumption(mock: Boolean, mockCase: Int, request: DynamicTariffRequest): DomainResult<DynamicTariffsResponse>

    suspend fun getNotificationConsent(): DomainResult<DynamicTariffNotificationResponse>

    /**
     * Unlike the reads, this returns a plain Boolean, so callers get no DomainResult error detail,
     * only a true/false outcome.
     */
    suspend fun setNotificationConsent(request: DynamicTariffNotificationRequest): Boolean
}
