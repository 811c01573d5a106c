/*
 * Serves pharmacy content for the one-widget pharmacies feature through a cache.
 * getPharmaciesModel builds a cache key from the query body and passes firstInCache a block that
 * calls the pharmacy API on the IO context.
 */
package de.galsator.endiosone.oneWidgetPharmacies.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPharmacies.data.network.OneWidgetPharmaciesPharmacyAPI
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesContenthubModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesQueryBody
import de.galsator.endiosone.oneWidgetPharmacies.domain.repository.PharmaciesPharmacyRepository
import kotlinx.coroutines.withContext

class PharmaciesPharmacyRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val pharmacyApi: OneWidgetPharmaciesPharmacyAPI,
) : PharmaciesPharmacyRepository {

    override suspend fun getPharmaciesModel(body: OneWidgetPharmaciesQueryBody): DomainResult<OneWidgetPharmaciesContenthubModel> {
        // The key embeds queryParams through string interpolation, so queryParams "a=1" gives
        // "pharmacies_a=1" and null gives "pharmacies_null"; bodies that differ only in other
        // fields share one key.
        val params = cacheParamsDefault("pharmacies_${body.queryParams}", OneWidgetPharmaciesContenthubModel::class)
        return cacheDataSource.firstInCache(params) {
            // Runs the request on the provider's IO context, off the caller's dispatcher.
            withContext(contextProvider.io()) {
                executeSafe {
                    // queryParams only go into the cache key, the request is sent without them
                    pharmacyApi.getPharmacies(body.copy(queryParams = null))
                }
            }
        }
    }

}
