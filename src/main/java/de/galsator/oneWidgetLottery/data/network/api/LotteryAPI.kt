/*
 * Retrofit contract of the lottery service on the galsator API (galsatorClient, base configUrl):
 * the connector endpoint v2/connect?to=lotteryService&version=1, as the code generator widget uses
 * it, with the process naming the call. The status check sends the lottery and device ids; taking
 * part posts the entry for the lottery.
 */
package de.galsator.oneWidgetLottery.data.network.api

import de.galsator.oneWidgetLottery.data.network.model.CheckLotteryStatusResponse
import de.galsator.oneWidgetLottery.data.network.model.ParticipateInLotteryRequest
import de.galsator.oneWidgetLottery.data.network.model.ParticipateInLotteryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LotteryAPI {

    @GET("v2/connect?to=lotteryService&version=1&process=checkLotteryStatus")
    suspend fun checkLotteryStatus(
        @Query("lotteryId") lotteryId: Long,
        @Query("deviceId") deviceId: String
    ): Response<CheckLotteryStatusResponse>

    @POST("v2/connect?to=lotteryService&version=1&process=participateInLottery")
    suspend fun participateInLottery(
        @Query("lotteryId") lotteryId: Long,
        @Body body: ParticipateInLotteryRequest
    ): Response<ParticipateInLotteryResponse>
}
