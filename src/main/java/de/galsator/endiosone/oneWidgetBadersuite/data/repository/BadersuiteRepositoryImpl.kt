/*
 * Implements the BadersuiteRepository contract by forwarding each request to BadersuiteAPI and
 * handing back a DomainResult. Every method follows the same path: it switches to the coroutine
 * context from contextProvider.io(), runs exactly one API call inside executeSafe, and returns
 * whatever executeSafe produces. The class keeps no state beyond its two constructor dependencies.
 * Calls therefore do not depend on each other and need no particular order.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetBadersuite.data.network.api.BadersuiteAPI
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
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import kotlinx.coroutines.withContext

/**
 * Both dependencies come in through the constructor, so the context used for network work is
 * decided by whoever supplies contextProvider, not by this class.
 */
class BadersuiteRepositoryImpl(
    private val api: BadersuiteAPI,
    private val contextProvider: CoroutineContextProvider,
) : BadersuiteRepository {

    override suspend fun widgetLogin(body: LoginBody): DomainResult<LoginResponse> =
        withContext(contextProvider.io()) {
            // withContext suspends the caller until executeSafe finishes, then resumes it in the
            // caller's original context with the DomainResult as the value.
            executeSafe { api.widgetLogin(body) }
        }

    override suspend fun widgetRegister(body: RegisterBody): DomainResult<RegisterResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.widgetRegister(body) }
        }

    override suspend fun getLoginOptions(): DomainResult<LoginOptionsResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getLoginOptions() }
        }

    /**
     * The token goes to the API unchanged; nothing here checks it, stores it or renews it.
     */
    override suspend fun getOrders(token: String?): DomainResult<OrdersResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getOrders(token) }
        }

    override suspend fun getPools(): DomainResult<PoolsResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getPools() }
        }

    /**
     * Unlike the other methods, this one builds its request body itself, wrapping the bare
     * locationId in a DatesBody before the call.
     */
    override suspend fun getDates(locationId: Long): DomainResult<DatesResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getDates(DatesBody(locationId)) }
        }

    override suspend fun getTariffs(body: TariffsBody): DomainResult<TariffsResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getTariffs(body) }
        }

    override suspend fun placeOrder(body: OrderBody): DomainResult<PlaceOrderResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.placeOrder(body) }
        }

    /**
     * Both jwt and orderId go to the API as given, with no validation here.
     */
    override suspend fun getPaymentStatus(jwt: String, orderId: Long): DomainResult<PaymentResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.getPaymentStatus(jwt, orderId) }
        }
}
