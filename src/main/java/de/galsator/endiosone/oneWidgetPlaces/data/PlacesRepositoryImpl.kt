/*
 * Wraps a places web API for nearby search, result paging and place details, routing each call
 * through a cache. Every method builds a cache key from its inputs, then hands
 * cacheDataSource.firstInCache a block that switches to the IO context and runs the API call
 * inside executeSafe. The API client is built when the repository is constructed, while the cache
 * source and context provider come from Koin's global container.
 */
package de.galsator.endiosone.oneWidgetPlaces.data

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPlaces.data.network.OneWidgetPlacesAPI
import de.galsator.endiosone.oneWidgetPlaces.data.network.createPlacesClient
import de.galsator.endiosone.oneWidgetPlaces.domain.PlacesRepository
import de.galsator.endiosone.oneWidgetPlaces.domain.models.DetailResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.NearMeSearchResult

import kotlinx.coroutines.withContext

import org.koin.core.context.GlobalContext

internal class PlacesRepositoryImpl : PlacesRepository {


    private val placesAPI : OneWidgetPlacesAPI =  createPlacesClient()
    /**
     * Resolved lazily through Koin's global context, so Koin must be started before the first
     * search or detail call, not just before construction.
     */
    private val cacheDataSource: CacheDataSource by GlobalContext.get().inject()
    private val contextProvider : CoroutineContextProvider by GlobalContext.get().inject()

    override suspend fun searchNearPlaces(
        query: String?,
        key: String,
        latLng : LatLng
    ): DomainResult<NearMeSearchResult> {
        // Joins the coordinates as "lat,lng", so 52.5 and 13.4 give "52.5,13.4"; the same string
        // is sent to the API and used in the cache key.
        val location =   "${latLng.latitude},${latLng.longitude}"
        // A null query adds nothing, so the key becomes "nearPlaces_52.5,13.4", while the query
        // "cafe" gives "nearPlaces_52.5,13.4cafe".
        val cacheParams = cacheParamsDefault("nearPlaces_${location}${query ?: ""}", NearMeSearchResult::class)

        return cacheDataSource.firstInCache(cacheParams){
            withContext(contextProvider.io()) {
                executeSafe {
                    placesAPI.searchNearPlaces(
                        key,
                        query,
                        location
                    )
                }
            }
        }
    }

    override suspend fun getPlaceDetails(
        placeId: String,
        key: String
    ): DomainResult<DetailResult> {
        val cacheParams = cacheParamsDefault("nearPlaces_${placeId}", DetailResult::class)

        return cacheDataSource.firstInCache(cacheParams){
            withContext(contextProvider.io()) {
                executeSafe {
                    placesAPI.getPlaceDetails(
                        key = key,
                        placeId = placeId
                    )
                }
            }
        }
    }

    override suspend fun searchNearPlacesNextPage(
        pageToken: String,
        key: String
    ): DomainResult<NearMeSearchResult> {
        // The key holds the page token's hashCode rather than the token text itself.
        val cacheParams = cacheParamsDefault("nearPlacesNextPage_${pageToken.hashCode()}", NearMeSearchResult::class)

        return cacheDataSource.firstInCache(cacheParams){
            withContext(contextProvider.io()) {
                executeSafe {
                    placesAPI.searchNearPlacesNextPage(
                        key,
                        pageToken
                    )
                }
            }
        }
    }
}
