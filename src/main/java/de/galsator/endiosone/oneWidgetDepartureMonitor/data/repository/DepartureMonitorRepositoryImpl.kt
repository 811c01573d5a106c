/*
 * Answers the departure monitor's four request types by calling DepartureMonitorAPI on the I/O
 * context from contextProvider, each call wrapped in executeSafe to yield a DomainResult. The two
 * station lookups go through cacheDataSource.firstInCache, which is handed the network call as a
 * lambda, while departures and their details always go straight to the API.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.oneWidgetDepartureMonitor.data.network.DepartureMonitorAPI
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutocompleteBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorDetailsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorDetailsResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationsResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository
import kotlinx.coroutines.withContext

class DepartureMonitorRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val departureApi: DepartureMonitorAPI
) : DepartureMonitorRepository {

    override suspend fun getNearbyStationsModel(
        body: NearbyStationsBody
    ): DomainResult<StationsResponse> {
        // The key is "nearbyStations_" followed by body's toString(), so bodies that render to the
        // same text share one key; the class argument names the type stored under it.
        val cacheParams = cacheParamsDefault("nearbyStations_$body", StationsResponse::class)

        // The lambda holds the network request, and whether it runs is decided inside
        // firstInCache, not here.
        return cacheDataSource.firstInCache(cacheParams) {
            // The network work is moved onto contextProvider.io() rather than the caller's
            // context.
            withContext(contextProvider.io()) {
                executeSafe {
                    departureApi.getNearbyStations(body = body)
                }
            }
        }
    }

    override suspend fun getAutocompleteStationsModel(
        body: AutocompleteBody
    ): DomainResult<StationsResponse> {
        // Keyed like the nearby lookup but with its own prefix, so the two lookups never share an
        // entry even when their bodies render identically.
        val cacheParams = cacheParamsDefault("autocompleteStations_$body", StationsResponse::class)

        return cacheDataSource.firstInCache(cacheParams) {
            withContext(contextProvider.io()) {
                executeSafe {
                    departureApi.getAutocompleteStations(body = body)
                }
            }
        }
    }

    override suspend fun getDeparturesModel(
        body: DepartureMonitorBody
    ): DomainResult<DepartureMonitorResponse> {
        // Departures bypass the cache, so every call reaches departureApi.
        return withContext(contextProvider.io()) {
            executeSafe {
                departureApi.getDepartures(body = body)
            }
        }
    }

    override suspend fun getDeparturesDetailsModel(
        body: DepartureMonitorDetailsBody
    ): DomainResult<DepartureMonitorDetailsResponse> {
        // Details likewise always hit departureApi, on the I/O context and wrapped by executeSafe.
        return withContext(contextProvider.io()) {
            executeSafe {
                departureApi.getDeparturesDetails(body = body)
            }
        }
    }
}
