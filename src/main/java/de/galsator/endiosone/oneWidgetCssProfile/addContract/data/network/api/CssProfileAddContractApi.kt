/*
 * Declares the Retrofit calls of the add-contract flow: a GET that fetches the fields of the
 * contract form and a POST that submits the filled fields. Both go to the same connect endpoint,
 * pick the backend process through fixed query parameters, and send mock and mockCase as extra
 * query parameters.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.api

import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.request.CssProfileAddContractRequest
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.response.CssProfileAddContractResponse
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractResult

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CssProfileAddContractApi {
    /**
     * Retrofit appends mock and mockCase to the query string already written in the path.
     */
    @GET("v2/connect?to=erpConnector&process=registerContractFields&version=1")
    suspend fun getAddContractFields(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int
    ): Response<CssProfileAddContractResponse>

    /**
     * The response is read straight into the domain result type, with no network model or mapper
     * in between.
     */
    @POST("v2/connect?to=erpConnector&process=registerContract&version=2")
    suspend fun addContract(
        @Body body: CssProfileAddContractRequest,
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int
    ): Response<CssProfileAddContractResult>
}
