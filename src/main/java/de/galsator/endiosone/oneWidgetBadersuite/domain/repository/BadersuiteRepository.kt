/*
 * Declares the suspend operations that the booking widget calls on its backend: login and
 * registration, login options, orders, pools, tariffs, dates, placing an order and checking
 * payment status. Each call returns a DomainResult that wraps a typed response, so callers unwrap
 * success and failure from the wrapper. All of them must be called from a coroutine.
 */
package de.galsator.endiosone.oneWidgetBadersuite.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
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

interface BadersuiteRepository {

    suspend fun widgetLogin(
        body: LoginBody
    ): DomainResult<LoginResponse>

    suspend fun widgetRegister(
        body: RegisterBody
    ): DomainResult<RegisterResponse>

    suspend fun getLoginOptions(): DomainResult<LoginOptionsResponse>

    /**
     * The token defaults to null, so getOrders() can be called with no argument. How a missing
     * token is handled is left to the implementation.
     */
    suspend fun getOrders(token: String? = null): DomainResult<OrdersResponse>

    suspend fun getPools():DomainResult<PoolsResponse>

    /**
     * Tariff query parameters are sent as a request body, while getPools takes no arguments at
     * all.
     */
    suspend fun getTariffs(body: TariffsBody): DomainResult<TariffsResponse>

    suspend fun placeOrder(body: OrderBody): DomainResult<PlaceOrderResponse>

    /**
     * Dates are requested for a single location, identified by a Long id.
     */
    suspend fun getDates(locationId: Long): DomainResult<DatesResponse>

    /**
     * Unlike the optional token of getOrders, the jwt here is a required non-null String. It is
     * passed together with the id of the order whose payment is checked.
     */
    suspend fun getPaymentStatus(jwt: String, orderId: Long): DomainResult<PaymentResponse>

}
