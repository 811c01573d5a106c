/*
 * Retrofit interface of the customer messages on the galsator API's ERP connector (galsatorClient),
 * the endpoint the Messages2 widget also reads; the mock flag asks the connector for sample data.
 */
package de.galsator.endiosone.oneWidgetMessages.data.network.api

import de.galsator.endiosone.oneWidgetMessages.data.network.model.MessagesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MessagesAPI {

    @GET("v2/connect?to=erpConnector&process=message&version=2")
    suspend fun getData(@Query("mock") mock: Boolean): Response<MessagesResponse>
}
