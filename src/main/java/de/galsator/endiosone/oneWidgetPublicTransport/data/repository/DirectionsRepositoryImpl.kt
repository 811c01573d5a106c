/*
 * Fetches directions through a lazily built DirectionsAPI client and hands the fetch to
 * firstInCache with a key built from origin, destination and mode. The request runs in the
 * provider's io context inside executeSafe. It yields a DomainResult of DirectionsResponse.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.core.google.GoogleKeysInfo
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.api.DirectionsAPI
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DirectionsResponse
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.DirectionsRepository

import kotlinx.coroutines.withContext

class DirectionsRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    internal val googleKeysInfo: GoogleKeysInfo
) : DirectionsRepository {
    private val baseUrl = "https://maps.googleapis.com"
    /**
     * Created on first access rather than at construction, and reused by every later request.
     */
    internal val client by lazy {
        createPublicTransportClient()
    }
    private fun createPublicTransportClient() =
        NetworkComponent.getIOService().customClient(baseUrl, DirectionsAPI::class.java)
    override suspend fun getDirections(origin: String?, destination: String?, mode: String?): DomainResult<DirectionsResponse> =
        cacheDataSource.firstInCache(cacheParamsDefault("directions_${origin}_${destination}_$mode", DirectionsResponse::class)) {
            withContext(contextProvider.io()) {
                executeSafe {
                    // The API key from googleKeysInfo is sent with every request.
                    client.getDirections(origin, destination, mode, googleKeysInfo.apiKey)
                }
            }
        }
}
