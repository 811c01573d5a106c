/*
 * Declares the Retrofit endpoints: one suspend call fetches the message list and the other streams
 * a file from a given URL.
 */
package de.galsator.endiosone.oneWidgetMessages2.data.network.api

import de.galsator.endiosone.oneWidgetMessages2.data.network.model.MessagesResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MessagesAPI {
    /**
     * The mock flag and mock case are added as query parameters after the fixed connector path.
     */
    @GET("v2/connect?to=erpConnector&process=message&version=2")
    suspend fun getData(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
    ): Response<MessagesResponse>

    @GET
    @Streaming
    suspend fun getFile(@Url fileUrl: String): Response<ResponseBody>
}
