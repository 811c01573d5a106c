/*
 * Provides the parking spot list through the cache layer, returning it wrapped in a DomainResult.
 * getParkingSpots passes cache parameters and a network fetcher to firstInCache, which chooses
 * between stored data and the fetcher. The fetcher runs the API call on the IO context inside
 * executeSafe, and the result of executeSafe becomes the fetcher's value.
 */
package de.galsator.endiosone.oneWidgetParking.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetParking.data.network.ParkingAPI
import de.galsator.endiosone.oneWidgetParking.domain.ParkingRepository
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import kotlinx.coroutines.withContext

class ParkingRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val parkingApi: ParkingAPI
) : ParkingRepository {
    /**
     * The key "parkingSpots", together with List and ParkingSpot, names and describes the stored
     * entry. Changing any of them points reads at a different entry.
     */
    override suspend fun getParkingSpots(): DomainResult<List<ParkingSpot>> = cacheDataSource.firstInCache(
            cacheParams = cacheParamsDefault(
                    "parkingSpots",
                    List::class,
                    ParkingSpot::class
            ),
            func = { withContext(contextProvider.io()) { executeSafe { parkingApi.getParkingSpotsAsync("") } } }
    )
}
