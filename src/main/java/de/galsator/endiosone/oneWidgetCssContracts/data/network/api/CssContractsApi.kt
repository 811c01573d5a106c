/*
 * Declares the Retrofit call that fetches contract addresses; the mock flag and case are sent as
 * query parameters next to those already fixed in the path.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.api

import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.CssContractsAddressesResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CssContractsApi {

    @GET("/v2/connect?to=erpConnector&process=contract&version=2")
    suspend fun getAddresses(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
    ): Response<CssContractsAddressesResponse>
}
