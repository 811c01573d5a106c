/*
 * Returns the points of the customer whose number login stored, cached under a key derived from
 * that number and fetched from the Connect API by the block given to firstInCache. Because the key
 * follows the stored number, each customer gets a separate cache entry. Passing
 * shouldRemoveCachedData first deletes that customer's entry.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.repository.points

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCustomerPointsResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.network.SimplyXConnectApi
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.login.CUSTOMER_NUMBER_KEY
import kotlinx.coroutines.withContext

/**
 * Implementation of the SimplyXPointsRepository interface.
 * Manages customer points operations using the Connect API and caching.
 *
 * @property connectApi The API interface for network operations
 * @property contextProvider Provider for coroutine contexts
 * @property cacheDataSource Handles caching of customer points data
 * @property preferences Provides access to stored customer number
 */
class SimplyXPointsRepositoryImp(
    internal val connectApi: SimplyXConnectApi,
    internal val contextProvider: CoroutineContextProvider,
    private val cacheDataSource: CacheDataSource,
    private val preferences: OnePreferences,
) : SimplyXPointsRepository {

    override suspend fun getCustomerPoints(shouldRemoveCachedData: Boolean): DomainResult<SimplyXCustomerPointsResponse> {
        // The getString default plus the elvis keep the number non-null, so hashCode and the API
        // call always receive a String.
        val currentCustomerNumber = preferences.getString(CUSTOMER_NUMBER_KEY, "") ?: ""
        // The cache entry is tied to the stored customer number
        val customerPointsCacheKey = "customerNumber_" + currentCustomerNumber.hashCode()
        // Removal uses the same key as the lookup below and runs before it, affecting only this
        // customer; for example, number "12345" hashes to 46792755, giving key
        // "customerNumber_46792755".
        if (shouldRemoveCachedData) {
            cacheDataSource.remove(customerPointsCacheKey)
        }
        return cacheDataSource.firstInCache(
            cacheParamsDefault(
                customerPointsCacheKey,
                SimplyXCustomerPointsResponse::class,
            ),
        ) {
            // Only the network call inside this block is moved to the IO context; the removal
            // above runs on the caller's context.
            withContext(contextProvider.io()) {
                executeSafe {
                    connectApi.getCustomerPoints(currentCustomerNumber)
                }
            }
        }
    }
}
