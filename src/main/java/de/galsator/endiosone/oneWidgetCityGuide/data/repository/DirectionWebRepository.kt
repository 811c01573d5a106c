/*
 * Fetches a route from origin to destination through waypoints for a travel mode, returning a
 * DomainResult of DirectionModel. The request parameters build a cache key, and firstInCache
 * receives that key together with a fetch block. The block runs the DirectionsAPI call on the IO
 * context inside executeSafe.
 */
package de.galsator.endiosone.oneWidgetCityGuide.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.core.google.GoogleKeysInfo
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCityGuide.data.network.DirectionsAPI
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions.DirectionModel
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideDirectionsRepository
import kotlinx.coroutines.withContext

class DirectionWebRepository(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val client: DirectionsAPI,
    private val googleKeysInfo: GoogleKeysInfo,
) : CityGuideDirectionsRepository {
    /**
     * All four parameters pass unchanged to the API. Only their plain concatenation, with no
     * separator, is hashed into the cache key.
     */
    override suspend fun getDirections(
        origin: String,
        destination: String,
        waypoints: String,
        mode: String
    ): DomainResult<DirectionModel> {
        // Cache entries are keyed by the hash of all request parameters
        val cacheParams = cacheParamsDefault(
            key = "directions_city_${(origin + destination + waypoints + mode).hashCode()}",
            DirectionModel::class
        )
        return cacheDataSource.firstInCache(cacheParams) {
            // Runs the network call on the context that contextProvider supplies for IO rather
            // than on the caller's context.
            withContext(contextProvider.io()) {
                executeSafe {
                    // The Google API key is read from googleKeysInfo on every fetch, not stored in
                    // this repository.
                    client.getDirections(
                        origin = origin,
                        destination = destination,
                        waypoints = waypoints,
                        mode = mode,
                        key = googleKeysInfo.apiKey
                    )
                }
            }
        }
    }
}
