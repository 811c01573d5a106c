/*
 * OkHttp interceptor that points content hub calls at the host matching the build type. When debug
 * is set, production hub URLs are rewritten to the test hub. When it is not set, test hub URLs are
 * rewritten to production. The check and the rewrite are separate internal methods, and intercept
 * calls the rewrite only when the check passes. Every other request is forwarded unchanged.
 */
package de.galsator.endiosone.foundation.network.interceptor

import de.galsator.endiosone.foundation.logging.OneLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostInterceptor(
    private val debug: Boolean,
    private val logger: OneLogger
) : Interceptor {

    private val tag = HostInterceptor::class.java.simpleName

    /**
     * Exactly one request, either rewritten or original, reaches chain.proceed.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain
        .request()
        .let { originalRequest ->
            when (needsUrlReplacement(originalRequest)) {
                true -> buildRequestWithNewUrl(originalRequest).also { newRequest ->
                    logger.d(tag, "Replaced HTTP url: ${newRequest.url}")
                }
                false -> originalRequest.also { logger.d(tag, "Regular HTTP Call") }
            }
        }
        .run(chain::proceed)

    // Debug builds go to the test content hub, release builds to the production one.
    internal fun needsUrlReplacement(request: Request): Boolean {
        return request.url.toUri().toString().let { string ->
            (string.startsWith("https://contenthub.galsator.one", true) && debug) || (string.startsWith("https://contenthub-test.galsator.one", true) && !debug)
        }
    }

    internal fun buildRequestWithNewUrl(request: Request): Request {
        val oldUrl = request.url
        val newUrl = request.url.toUri().toString().let { oldUrlString ->
            when (debug) {
                true -> oldUrlString.replace("https://contenthub.galsator.one", "https://contenthub-test.galsator.one")
                false -> oldUrlString.replace("https://contenthub-test.galsator.one", "https://contenthub.galsator.one")
            }
        }
        logger.d(tag, "oldUrl: $oldUrl replaced with newUrl: $newUrl")
        // The headers, method and body are kept; only the URL is replaced.
        return request.newBuilder().url(newUrl).build()
    }
}
