/*
 * Answers public-transport queries for nearby stations, station autocomplete, departures and
 * connections. Each method hands the cache data source a key, the expected response class and a
 * loader block. The loader calls a shared network client on the IO context, wrapped in
 * executeSafe. The key is built from a per-query prefix plus a form of the request body, so each
 * distinct request gets its own cache entry.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.repository

import android.util.Log
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.api.PublicTransportAPI
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.AutocompleteBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.ConnectionBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.NearbystationsBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationResponse
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.PublicTransportRepository
import kotlinx.coroutines.withContext

class PublicTransportRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
) : PublicTransportRepository {
    /**
     * Built on first use by the Kotlin lazy delegate, which is synchronized by default, so
     * concurrent first calls still create only one client.
     */
    private val client by lazy { createPublicTransportClient() }

    private fun createPublicTransportClient(): PublicTransportAPI {
        return NetworkComponent.getIOService().galsatorClient(PublicTransportAPI::class.java)
    }

    /**
     * The key embeds the body's toString output, so two requests share an entry exactly when their
     * string forms match.
     */
    override suspend fun getNearbyStationsModel(body: NearbystationsBody) =
        cacheDataSource.firstInCache(
            cacheParamsDefault(
                "nearbyStations_$body",
                StationResponse::class,
            ),
        ) {
            // The network call runs on the provider's IO context rather than the caller's, and
            // only when the cache data source invokes this block.
            withContext(contextProvider.io()) { executeSafe { client.getNearbyStations(body) } }
        }

    override suspend fun getAutocompleteStationsModel(body: AutocompleteBody) =
        cacheDataSource.firstInCache(
            cacheParamsDefault(
                "autocompleteStations_$body",
                StationResponse::class,
            ),
        ) {
            withContext(contextProvider.io()) { executeSafe { client.getAutocompleteStations(body) } }
        }

    override suspend fun getDeparturesModel(body: DepartureMonitorBody) =
        cacheDataSource.firstInCache(
            cacheParamsDefault(
                "departures_$body",
                DepartureResponse::class,
            ),
        ) {
            withContext(contextProvider.io()) { executeSafe { client.getDepartures(body) } }
        }

    /**
     * Returns the result type declared here, while the other three methods leave theirs to
     * inference from firstInCache.
     */
    override suspend fun getConnectionsModel(body: ConnectionBody): DomainResult<ConnectionResponse> {
        Log.d("PublicTransportRepositoryImpl", "getConnectionsModel")
        // Like the others, this key embeds the body's toString output, so each distinct body
        // maps to its own entry.
        return cacheDataSource.firstInCache(cacheParamsDefault("connections_$body", ConnectionResponse::class)) {
            withContext(contextProvider.io()) { executeSafe { client.getConnections(body) } }
        }
    }
}
