/*
 * Retrofit endpoint that fetches contracts grouped by delivery address, using query parameters
 * supplied by the caller.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.api

import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ContractsByAddressesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ConsumptionCssApi {
    /**
     * The fixed query parameters in this path are sent together with the QueryMap entries.
     */
    @GET("/v2/connect?to=erpConnector&process=Consumption&version=2")
    suspend fun getDeliveryAddressList(
        @QueryMap input:Map<String, String>,
    ): Response<ContractsByAddressesResponse>
}
