/*
 * Retrofit interface of the Google Places web service (https://maps.googleapis.com/maps/api/place/),
 * which the models follow: a nearby search around "lat,lng" for a keyword, ranked by distance; the
 * next page of a search by its token; the details of one place. createPlacesClient builds it on the
 * app's shared network client (OneIOService.customClient).
 */
package de.galsator.endiosone.oneWidgetPlaces.data.network

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetPlaces.domain.models.DetailResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.NearMeSearchResult
import org.koin.core.context.GlobalContext
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

private const val PLACES_URL = "https://maps.googleapis.com/maps/api/place/"

interface OneWidgetPlacesAPI {

    @GET("nearbysearch/json?rankby=distance")
    suspend fun searchNearPlaces(
        @Query("key") key: String,
        @Query("keyword") query: String?,
        @Query("location") location: String
    ): Response<NearMeSearchResult>

    @GET("details/json")
    suspend fun getPlaceDetails(
        @Query("key") key: String,
        @Query("place_id") placeId: String
    ): Response<DetailResult>

    @GET("nearbysearch/json")
    suspend fun searchNearPlacesNextPage(
        @Query("key") key: String,
        @Query("pagetoken") pageToken: String
    ): Response<NearMeSearchResult>
}

fun createPlacesClient(): OneWidgetPlacesAPI =
    GlobalContext.get().get<OneIOService>().customClient(PLACES_URL, OneWidgetPlacesAPI::class.java)
