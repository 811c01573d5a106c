/*
 * Retrofit endpoints for reading and editing customer bank data. Both calls hit the same path,
 * which carries fixed query parameters and differs only by HTTP method.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.api

import de.galsator.endiosone.oneWidgetBankData2.data.network.request.BankDataEditRequest
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.BankDataEditResponse
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.CustomerResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface CustomerDataAPI {
  /**
   * Must be called from a coroutine. The Response wrapper exposes the HTTP status, so callers
   * check success themselves.
   */
  @GET("v2/connect?to=erpConnector&process=bank&version=2")
  suspend fun getCustomerData(
    @Query("mock") mock: Boolean,
    @Query("mockCase") mockCase: Int
  ): Response<CustomerResponse>

  /**
   * The edit request is sent as the body, serialized by the Retrofit converter.
   */
  @PATCH("v2/connect?to=erpConnector&process=bank&version=2")
  suspend fun editIbanBankData(
    @Query("mock") mock: Boolean,
    @Query("mockCase") mockCase: Int,
    @Body body: BankDataEditRequest
  ): Response<BankDataEditResponse>
}
