/*
 * Retrofit endpoints for the anonymous meter-reading flow: submitting and loading authentication
 * data, fetching addresses and sending a meter report. Every call carries mock and mockCase query
 * parameters. Each suspend function returns the raw Response, so callers check status and body
 * themselves.
 */
package de.galsator.oneWidgetAnonMeter.data.network.api

import de.galsator.oneWidgetAnonMeter.data.network.api.NetworkConstants.CONNECT_ENDPOINT
import de.galsator.oneWidgetAnonMeter.data.network.api.NetworkConstants.PROCESS_PARAM
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.domain.models.AnonMeterReportBody
import de.galsator.oneWidgetAnonMeter.domain.models.LoadAuthenticatingBody
import de.galsator.oneWidgetAnonMeter.domain.models.LoadAuthenticatingResponse
import de.galsator.oneWidgetAnonMeter.domain.models.SubmitAuthenticationBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

private const val METER_READING_ANONYMOUS = "meterReadingAnonymous"

interface AnonMeterApi {

  /**
   * The relative path v2/connect?to=erpConnector&version=1 resolves against the base URL. Retrofit
   * appends mock, mockCase and process, so by default the query ends in
   * process=meterReadingAnonymous.
   */
  @POST(value = "v2/$CONNECT_ENDPOINT")
  suspend fun submitAuthenticationData(
    @Body body: SubmitAuthenticationBody,
    @Query("mock") mock: Boolean,
    @Query("mockCase") mockCase: Int,
    @Query(PROCESS_PARAM) process: String = METER_READING_ANONYMOUS
  ) : Response<AnonMeterAddressesResponse>

  /**
   * The leading slash makes this path absolute, so it resolves from the host root and drops any
   * path in the base URL; process and version are fixed in the string here.
   */
  @GET(value = "/v2/connect?to=erpConnector&process=meterReadingErp&version=2")
  suspend fun getAddresses(
    @Query("mock") mock: Boolean,
    @Query("mockCase") mockCase: Int
  ): Response<AnonMeterAddressesResponse>

  @POST(value = "/v2/connect?to=erpConnector&process=meterReadingErp&version=2")
  suspend fun sendAnonMeterReport(
    @Body request: AnonMeterReportBody,
    @Query("mock") mock: Boolean,
    @Query("mockCase") mockCase: Int
  ): Response<AnonMeterReportResponse>

  /**
   * Same URL as submitAuthenticationData; only the body and response types differ.
   */
  @POST(value = "v2/$CONNECT_ENDPOINT")
  suspend fun loadAuthenticationData(
    @Body body: LoadAuthenticatingBody,
    @Query("mock") mock: Boolean,
    @Query("mockCase") mockCase: Int,
    @Query(PROCESS_PARAM) process: String = METER_READING_ANONYMOUS
  ) : Response<LoadAuthenticatingResponse>
}
