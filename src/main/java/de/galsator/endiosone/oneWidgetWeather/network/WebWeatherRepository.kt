/*
 * Gets the weather forecast for a coordinate pair and a day count through firstInCache, with a
 * cache key built from both and a loader lambda that calls the API on the IO dispatcher.
 */
package de.galsator.endiosone.oneWidgetWeather.network

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import kotlinx.coroutines.withContext

class WebWeatherRepository(
    private val client: OneWeatherAPI,
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
) : WeatherRepository {

    override suspend fun getWeather(lat: Double, lon: Double, nrOfDays: Int): DomainResult<WeatherResponse> {
        // The same comma-joined string, e.g. 52.5 and 13.4 giving "52.5,13.4", is used in the
        // cache key and as the API argument.
        val latLong = "$lat,$lon"
        // The key includes nrOfDays, so forecasts for 3 and 7 days at one spot are stored apart,
        // e.g. "weather_52.5,13.4_3".
        val cacheParams = cacheParamsDefault(
            "weather_${latLong}_$nrOfDays",
            WeatherResponse::class,
        )
        return cacheDataSource.firstInCache(cacheParams) {
            // The network call runs on contextProvider.io() and inside executeSafe.
            withContext(contextProvider.io()) {
                executeSafe {
                    client.getWeatherRssFeed(latLong, nrOfDays)
                }
            }
        }
    }

}
