/*
 * Implements EChargingRepository by passing a StationsRequest straight to the API. The call runs
 * in the coroutine context that contextProvider.io() gives, and its result comes back through
 * executeSafe as a DomainResult, so callers never receive a raw StationsResponse.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetEChanging.data.network.api.EChargingApi
import de.galsator.endiosone.oneWidgetEChanging.data.network.request.StationsRequest
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.StationsResponse
import de.galsator.endiosone.oneWidgetEChanging.domain.repository.EChargingRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class EChargingRepositoryImpl @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
    private val api : EChargingApi,
) : EChargingRepository {
    /**
     * Because withContext suspends until the block finishes, callers can invoke this from any
     * coroutine context and still get the finished result.
     */
    override suspend fun getStations(request: StationsRequest): DomainResult<StationsResponse> = withContext(contextProvider.io()) {
        executeSafe {
            api.getStations(request)
        }
    }
}
