/*
 * Retrofit interface with three suspend POST calls to the relative "graphql" path, resolved
 * against the client's base URL. All three send the same PublicTransportQueryBody type, so the
 * query inside the body is what selects the data returned.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.api

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.CategoriesDataResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.GraphQlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GraphQlAPI {


    @POST("graphql")
    suspend fun getPublicTransports(@Body graphQlQueryBody: PublicTransportQueryBody): Response<GraphQlResponse>

    @POST("graphql")
    suspend fun getPrices(@Body queryGraphQl: PublicTransportQueryBody): Response<GraphQlResponse>

    /**
     * Categories decode into CategoriesDataResponse; the other two share GraphQlResponse.
     */
    @POST("graphql")
    suspend fun getCategories(@Body queryGraphQl: PublicTransportQueryBody): Response<CategoriesDataResponse>


}
