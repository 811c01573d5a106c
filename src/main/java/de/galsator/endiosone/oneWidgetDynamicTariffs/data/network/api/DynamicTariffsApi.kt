/*
 * Declares a Retrofit interface for dynamic-tariff data. One GET loads addresses and tabs. Four
 * POSTs send the same DynamicTariffRequest body and differ only in the process query value. A
 * PUT/GET pair writes and reads a notification consent flag. Every call is a suspend function
 * returning a Retrofit Response, so callers must check the status and body themselves instead of
 * getting HTTP errors as exceptions.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.api

import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffNotificationRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffNotificationResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsAddressesAndTabsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each data call appends its own process value and the mock and mockCase query parameters to this
 * path, so all five share one connect endpoint.
 */
private const val BASE_URL = "/v2/connect?to=erpConnector&version=2"
private const val BASE_URL_CONSENT = "/v1/consents/49"

interface DynamicTariffsApi {

    @GET(BASE_URL + "&process=dynamicTariff")
    suspend fun getList(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
    ): Response<DynamicTariffsAddressesAndTabsResponse>

    /**
     * Costs, prices, consumption and optimization all decode into DynamicTariffsResponse, so one
     * parser serves all four calls.
     */
    @POST(BASE_URL + "&process=dynamicTariffCost")
    suspend fun getCosts(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
        @Body request: DynamicTariffRequest
    ): Response<DynamicTariffsResponse>

    @POST(BASE_URL + "&process=dynamicTariffPrice")
    suspend fun getPrices(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
        @Body request: DynamicTariffRequest
    ): Response<DynamicTariffsResponse>

    @POST(BASE_URL + "&process=dynamicTariffConsumption")
    suspend fun getConsumption(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
        @Body request: DynamicTariffRequest
    ): Response<DynamicTariffsResponse>

    @POST(BASE_URL + "&process=dynamicTariffOptimization")
    suspend fun getOptimization(
        @Query("mock") mock: Boolean,
        @Query("mockCase") mockCase: Int,
        @Body request: DynamicTariffRequest
    ): Response<DynamicTariffsResponse>

    /**
     * Response<Void> means only the status code of the consent update is available; no body is
     * read.
     */
    @PUT(BASE_URL_CONSENT)
    suspend fun setNotificationConsent(
        @Body request: DynamicTariffNotificationRequest
    ): Response<Void>

    @GET(BASE_URL_CONSENT)
    suspend fun getNotificationConsent(

    ): Response<DynamicTariffNotificationResponse>

}
