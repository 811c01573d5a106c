/*
 * Retrofit interface of the content hub (contentHubClient) for the smart parking spots: the query
 * text (R.string.one_widget_smart_parking_content_query, filled with the widget id) is POSTed to
 * the hub's graphql endpoint, as the other content-hub clients do; the answer is
 * {data: {SmartParkingSpots: {select: [spot]}}}.
 */
package de.galsator.endiosone.oneWidgetSmartParking.network

import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingQueryBody
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpotResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OneWidgetSmartParkingContenthubAPI {

    @POST("graphql")
    suspend fun getParkingSpots(@Body body: OneWidgetSmartParkingQueryBody): Response<OneWidgetSmartParkingSpotResponse>
}
