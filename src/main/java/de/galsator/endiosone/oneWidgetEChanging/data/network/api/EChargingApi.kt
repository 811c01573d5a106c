/*
 * Declares Retrofit calls for a charging-station search and an address autocomplete, both through
 * the same connect route, with query parameters picking the backend. Both return Response, so
 * callers must check for success and for the body themselves.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.api

import de.galsator.endiosone.oneWidgetEChanging.data.network.request.StationsRequest
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.StationsResponse
import de.galsator.endiosone.oneWidgetEChanging.domain.models.search.EChargingSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EChargingApi {

    @POST("v2/connect?to=eChargingConnector&process=chargingStation&version=1")
    suspend fun getStations(
        @Body request: StationsRequest,
    ): Response<StationsResponse>

    /**
     * The fixed limit caps suggestions at ten; lat and lon are sent along with the query text.
     */
    @GET("v2/connect?to=geocodingService&process=autocomplete&version=1&limit=10")
    suspend fun searchAddress(
        @Query("q") addressString: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
    ): Response<EChargingSearchResponse>
}
