/*
 * Fetches emergency pharmacy data through the cache data source: each request gets a key built
 * from its coordinates and radius, and the block passed to firstInCache makes the network call on
 * the IO context through executeSafe.
 */
package de.galsator.endiosone.oneWidgetPharmacies.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPharmacies.data.network.OneWidgetPharmaciesEmergencyAPI
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.emergency.OneWidgetPharmaciesEmergencyContentModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.repository.PharmaciesEmergencyRepository
import kotlinx.coroutines.withContext

internal class PharmaciesEmergencyRepositoryImpl constructor(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val emergencyApi: OneWidgetPharmaciesEmergencyAPI
) : PharmaciesEmergencyRepository {

    override suspend fun getEmergenciesModel(
        latitude: Double,
        longitude: Double,
        radius: Float
    ): DomainResult<OneWidgetPharmaciesEmergencyContentModel> =
        cacheDataSource.firstInCache(
            cacheParams = cacheParamsDefault(
                "emergencies_${latitude}_${longitude}_${radius}",
                OneWidgetPharmaciesEmergencyContentModel::class
            )
        ) {
            // The suspend API call runs on the provider's IO context rather than on the caller's
            // context.
            withContext(contextProvider.io()) {
                // The call is wrapped in executeSafe, and its result is what this block hands back
                // to firstInCache.
                executeSafe {
                    emergencyApi.getEmergencies(
                        latitude,
                        longitude,
                        radius
                    )
                }
            }
        }

}
