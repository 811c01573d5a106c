/*
 * Declares one suspending Retrofit POST that uploads per-meter subsidized consumption limits and
 * returns the delivery addresses with their contracts.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.api

import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.SubsidizedConsumptionLimitBody
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.ContractsByAddressesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EpcApi {
    /**
     * Because the result is wrapped in Response, non-2xx replies do not throw and the body may be
     * null.
     */
    @POST("/v2/connect?to=erpConnector&process=epc&version=2")
    suspend fun uploadSubsidizedConsumptionLimit(@Body body : SubsidizedConsumptionLimitBody) : Response<ContractsByAddressesResponse>
}
