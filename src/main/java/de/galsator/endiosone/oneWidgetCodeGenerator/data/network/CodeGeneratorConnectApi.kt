/*
 * Declares two suspend Retrofit calls on one connect endpoint that differ only in the value sent
 * for the process query parameter. Both send the widget and user ids as query parameters and
 * return the Retrofit Response wrapping a CodeResponse, so callers can see the HTTP status before
 * reading the body.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.data.network

import de.galsator.endiosone.oneWidgetCodeGenerator.data.model.CodeResponse
import de.galsator.endiosone.oneWidgetCodeGenerator.data.network.NetworkConstants.CODE_DONATION_USER_ID
import de.galsator.endiosone.oneWidgetCodeGenerator.data.network.NetworkConstants.CODE_DONATION_WIDGET_ID
import de.galsator.endiosone.oneWidgetCodeGenerator.data.network.NetworkConstants.PROCESS_PARAM

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Default process value for checkCode, so callers normally pass only the widget and user ids.
 */
private const val CHECK_CODE = "checkCode"
private const val GET_CODE = "getCode"

/**
 * Retrofit contract for the code-generator (lottery) connect endpoint.
 *
 * Both calls hit `GET v2/connect?to=lotteryService&version=1` and are
 * distinguished by the `process` query parameter.
 */
interface CodeGeneratorConnectApi {

    @GET("v2/connect?to=lotteryService&version=1")
    suspend fun checkCode(
        @Query(CODE_DONATION_WIDGET_ID) widgetId: Long,
        @Query(CODE_DONATION_USER_ID) userId: String,
        @Query(PROCESS_PARAM) process: String = CHECK_CODE,
    ): Response<CodeResponse>

    /**
     * Same URL as checkCode; only the GET_CODE default for process differs.
     */
    @GET("v2/connect?to=lotteryService&version=1")
    suspend fun getCode(
        @Query(CODE_DONATION_WIDGET_ID) widgetId: Long,
        @Query(CODE_DONATION_USER_ID) userId: String,
        @Query(PROCESS_PARAM) process: String = GET_CODE,
    ): Response<CodeResponse>
}
