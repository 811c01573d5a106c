/*
 * Builds a fire-and-forget POST that reports one meter-scan-emitted analytics event. createRequest
 * joins the context's config URL with the analytics path, serializes a one-event list as the
 * payload and adds a bearer header when a token is stored.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.core.context.FoundationContext
import de.galsator.endiosone.foundation.network.fireAndForget.model.FireAndForgetRequest
import de.galsator.endiosone.foundation.network.fireAndForget.model.HttpMethod
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import org.koin.core.context.GlobalContext

object MeterScanEmittedRequest {
    private const val ANALYTICS_URL =
        "v2/connect?to=analyticsService&process=customEvent&version=1"

    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val BEARER = "Bearer"

    /**
     * Lazily resolved from Koin's global context on first access. Koin must therefore be started
     * before the first createRequest call.
     */
    private val tokenStore: JWSTokenStore by GlobalContext.get().inject()

    /**
     * Returns null when the store holds no token.
     */
    private fun getToken(): String? {
        val token = tokenStore.readToken()
        return token?.token
    }

    fun createRequest(context: FoundationContext): FireAndForgetRequest {

        val url = context.configUrl
        val body = NetworkComponent.gson.toJson(AnalyticsEventsList(events = listOf(AnalyticsEvent())))
        // For example, a configUrl of X gives
        // "X/v2/connect?to=analyticsService&process=customEvent&version=1".
        val finalUrl = "$url/$ANALYTICS_URL"
        val method = HttpMethod.POST
        val token = getToken()
        // Stays null when there is no token, so the request then carries no headers. A token "abc"
        // gives "Bearer abc".
        val header = token?.let{ mapOf(HEADER_AUTHORIZATION to "$BEARER $it") }

        return FireAndForgetRequest(
            url = finalUrl,
            method = method,
            headers = header,
            jsonBody = body
        )
    }
}
