/*
 * Declares a Retrofit service whose endpoints all share one gateway path and pick the backend
 * operation through a process query parameter. Each suspend call returns the raw Retrofit
 * Response, so callers must check the status and body themselves. The calls cover login options,
 * pools, tariffs and dates for a location, login, registration, ordering and order status. Two
 * calls carry a token in a header. Nothing in this interface enforces an order of calls.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.api

import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.DatesBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.LoginBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.RegisterBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.TariffsBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.DatesResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.LoginOptionsResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.LoginResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.OrdersResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.PaymentResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.PlaceOrderResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.PoolsResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.RegisterResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.TariffsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * This prefix already holds a query string, which is why every process suffix below starts with
 * "&" rather than "?".
 */
private const val BASE_ARGUMENTS = "/v2/connect?to=erpConnector&version=1"

interface BadersuiteAPI {

    @GET("$BASE_ARGUMENTS&process=poolSetting")
    suspend fun getLoginOptions(): Response<LoginOptionsResponse>

    @GET("$BASE_ARGUMENTS&process=poolLocation")
    suspend fun getPools(): Response<PoolsResponse>

    @POST("$BASE_ARGUMENTS&process=poolTariff")
    suspend fun getTariffs(
        @Body body: TariffsBody,
    ): Response<TariffsResponse>

    @POST("$BASE_ARGUMENTS&process=poolTicketsAvailable")
    suspend fun getDates(
        @Body body: DatesBody,
    ): Response<DatesResponse>

    @POST("$BASE_ARGUMENTS&process=poolLogin")
    suspend fun widgetLogin(
        @Body body: LoginBody,
    ): Response<LoginResponse>

    /**
     * The token defaults to null, and Retrofit skips a header whose value is null, so this call
     * can be made without x-pool-token.
     */
    @GET("$BASE_ARGUMENTS&process=poolOrderedTickets")
    suspend fun getOrders(
        @Header("x-pool-token") token: String? = null,
    ): Response<OrdersResponse>

    @POST("$BASE_ARGUMENTS&process=poolTicketsOrder")
    suspend fun placeOrder(
        @Body body: OrderBody,
    ): Response<PlaceOrderResponse>

    /**
     * Unlike getOrders, this call requires the Jwt header. The orderId is appended after the
     * constant query, for example "...&process=poolOrderStatus&orderId=42".
     */
    @GET("$BASE_ARGUMENTS&process=poolOrderStatus")
    suspend fun getPaymentStatus(
        @Header("Jwt") token: String,
        @Query("orderId") orderId: Long,
    ): Response<PaymentResponse>

    @POST("$BASE_ARGUMENTS&process=poolRegistration")
    suspend fun widgetRegister(
        @Body body: RegisterBody,
    ): Response<RegisterResponse>
}
