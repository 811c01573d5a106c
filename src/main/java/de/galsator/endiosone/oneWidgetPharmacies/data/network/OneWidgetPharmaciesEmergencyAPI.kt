/*
 * Declares the Retrofit call that fetches emergency pharmacy services around a point.
 */
package de.galsator.endiosone.oneWidgetPharmacies.data.network

import de.galsator.endiosone.oneWidgetPharmacies.domain.models.emergency.OneWidgetPharmaciesEmergencyContentModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface OneWidgetPharmaciesEmergencyAPI {

    /**
     * The path already carries a query string, so latitude, longitude and radiuskm are appended to
     * it as further query parameters.
     */
    @GET("$VERSION/$PHARMACY_SERVICE_ENDPOINT")
    suspend fun getEmergencies(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radiuskm") radius: Float
    ): Response<OneWidgetPharmaciesEmergencyContentModel>

}
