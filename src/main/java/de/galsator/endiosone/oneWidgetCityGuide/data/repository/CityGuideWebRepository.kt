/*
 * Fetches city guide tours for a request body through CityGuideAPI and routes each call through
 * firstInCache, keyed by the body. Each method first builds cache params and then hands
 * firstInCache a lambda. That lambda switches to the IO context and runs the API call inside
 * executeSafe, and the method returns the resulting DomainResult.
 */
package de.galsator.endiosone.oneWidgetCityGuide.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCityGuide.data.network.CityGuideAPI
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideBody
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideResponseAllTours
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideResponseSingleTour
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideRepository

import kotlinx.coroutines.withContext

internal class CityGuideWebRepository(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val placesAPI: CityGuideAPI,
) :
    CityGuideRepository {
    override suspend fun getTours(body: CityGuideBody): DomainResult<CityGuideResponseAllTours> {
        // The key is the prefix plus body.hashCode(), so bodies with the same hash code share a
        // key. kClass gives the response type that goes with that key.
        val cacheParams = cacheParamsDefault(
            key = "tours_city_".plus(body.hashCode()),
            CityGuideResponseAllTours::class,
        )
        return cacheDataSource.firstInCache(cacheParams = cacheParams) {
            // The API call runs on the IO context from contextProvider, so the calling coroutine's
            // dispatcher is not tied up by the request.
            withContext(contextProvider.io()) {
                executeSafe {
                    placesAPI.getTours(body = body)
                }
            }
        }
    }

    override suspend fun getTour(body: CityGuideBody): DomainResult<CityGuideResponseSingleTour> {
        // This builds the same key string as getTours for a given body. Only kClass, here the
        // single-tour response, tells the two apart.
        val cacheParams = cacheParamsDefault(
            key = "tours_city_".plus(body.hashCode()),
            CityGuideResponseSingleTour::class,
        )
        return cacheDataSource.firstInCache(cacheParams = cacheParams) {
            withContext(contextProvider.io()) {
                executeSafe {
                    placesAPI.getTour(body = body)
                }
            }
        }
    }
}
