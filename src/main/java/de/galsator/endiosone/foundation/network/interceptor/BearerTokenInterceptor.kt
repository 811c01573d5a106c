/*
 * OkHttp interceptor that adds a bearer token to HTTPS calls to three fixed backend hosts, but
 * only while a JWS token is stored. All other requests pass through unchanged. For matching
 * requests, any existing Authorization and Content-Type headers are replaced with the token and a
 * JSON content type.
 */
package de.galsator.endiosone.foundation.network.interceptor

import de.galsator.endiosone.foundation.core.exception.OneException
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BearerTokenInterceptor(
    private val logger: OneLogger,
    private val jwsStore: JWSTokenStore
) : Interceptor {

    private val bearer = "Bearer"
    private val authorization = "Authorization"
    private val contentType = "Content-Type"
    private val tag = BearerTokenInterceptor::class.java.simpleName

    /**
     * The request is either rebuilt or left as is, then passed on once to chain.proceed.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain
        .request()
        .let { request ->
            when (request.needsNewRequest()) {
                true -> createNewRequest(request)
                false -> request.also { logger.d(tag, "Regular HTTP Call") }
            }
        }
        .run(chain::proceed)

    // Only calls to the own backends get the bearer token, and only if one is stored.
    private fun Request.needsNewRequest(): Boolean {
        // Because && short-circuits, readToken is only reached for HTTPS URLs whose host matches
        // one of the three names, compared ignoring case.
        return url.host.let { host ->
            url.isHttps &&
                    (host.equals("api.galsator.one", true) or
                            host.equals("api-test.galsator.one", true) or
                            host.equals("t.galsator.one", true)) &&
                    jwsStore.readToken() != null
        }
    }

    private fun createNewRequest(request: Request): Request {
        // The token is read a second time here. If it was cleared after needsNewRequest saw it,
        // this throws OneException instead of sending the request without it.
        val jwsToken = jwsStore.readToken() ?: throw OneException("JWS Token is null")
        logger.d(tag, "Creating $authorization HTTP Call")

        // Removing before adding makes sure each header appears exactly once. Any caller-supplied
        // Authorization or Content-Type is overwritten, so every authorized call is sent as
        // application/json.
        return request.newBuilder()
            .removeHeader(authorization)
            .removeHeader(contentType)
            .addHeader(authorization, "$bearer ${jwsToken.token}")
            .addHeader(contentType, "application/json")
            .build()
    }
}
