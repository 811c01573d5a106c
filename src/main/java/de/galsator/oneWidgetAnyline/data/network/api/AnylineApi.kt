/*
 * Sends a meter-reading report through the galsator API's ERP connector, like the other meter
 * widgets; the leading slash resolves the path against the host of the base URL.
 */
package de.galsator.oneWidgetAnyline.data.network.api

import de.galsator.oneWidgetAnyline.data.network.request.AnylineReportRequest
import de.galsator.oneWidgetAnyline.data.network.response.AnylineReportResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnylineApi {
    @POST("/v2/connect?to=erpConnector&process=meterReadingAnyline&version=1")
    suspend fun sendAnylineReport(@Body request: AnylineReportRequest): Response<AnylineReportResponse>
}
