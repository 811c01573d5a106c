/*
 * Sends a digital-meter reading report through the galsator API's ERP connector, like the other
 * meter widgets; the leading slash resolves the path against the host of the base URL.
 */
package de.galsator.oneWidgetAnylineDigital.data.network.api

import de.galsator.oneWidgetAnylineDigital.data.network.request.AnylineReportRequest
import de.galsator.oneWidgetAnylineDigital.data.network.response.AnylineReportResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnylineApi {
    @POST("/v2/connect?to=erpConnector&process=meterReadingAnyline&version=1")
    suspend fun sendAnylineReport(@Body request: AnylineReportRequest): Response<AnylineReportResponse>
}
