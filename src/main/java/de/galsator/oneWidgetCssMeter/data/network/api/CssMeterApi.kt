/*
 * Declares the Retrofit meter-reading endpoints, where posting a report and fetching addresses
 * share one connect path and differ only by HTTP method. Returning Response means an HTTP error
 * status does not throw, so callers must check it.
 */
package de.galsator.oneWidgetCssMeter.data.network.api

import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CssMeterApi {

    /**
     * The leading slash resolves against the base URL's host, and Retrofit appends mock and
     * mockCase to the query string fixed here.
     */
    @POST("/v2/connect?to=erpConnector&process=meterReadingErp&version=2")
    suspend fun sendCssMeterReport(
        @Body request: CssMeterReportBody,
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int
    ): Response<CssMeterReportResponse>

    @GET("/v2/connect?to=erpConnector&process=meterReadingErp&version=2")
    suspend fun getAddresses(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int
    ): Response<CssMeterAddressesResponse>

}
