/*
 * Implements the core NetworkInterface get and post calls by turning each into a NetworkRequest
 * and handing it to the client from NetworkClientProvider. Before sending, performRequest makes
 * sure a header map exists and turns a Bearer Authorization header into bearer authentication. For
 * posts it also fills in the JSON content-type and charset defaults the caller has not set. Only
 * debugLog among the settings is read in this class, and it gates request and response logging.
 */
package io.anyline2.reporting

import android.util.Log
import io.anyline2.core.NetworkInterface
import io.anyline2.core.NetworkResult
import io.anyline2.core.NetworkStatus
import io.anyline2.core.UnorderedMapStringString
import io.anyline2.di.reporting.NetworkClientProvider

/**
 * The NetworkImplementation wraps the NetworkInterface and calls the
 * network client provided by the NetworkClientProvider to make the request.
 */
class NetworkImplementation: NetworkInterface() {

    companion object {
        const val defaultTimeoutMills: Long = 30_000

        const val defaultStartDelayMills: Long = 0L

        const val defaultDebugLog: Boolean = false

        /**
         * Added only to POST requests, and only for keys the caller has not set; keys are compared
         * exactly as written, so caller values with the same key win.
         */
        internal val defaultPostHeaders = mapOf(
            "Content-Type" to "application/json",
            "Accept-Charset" to "utf-8",
        )
    }
    internal var timeoutMills: Long = defaultTimeoutMills

    internal var startDelayMills: Long = defaultStartDelayMills
    internal var debugLog: Boolean = defaultDebugLog

    private fun performRequest(request: NetworkRequest): NetworkResultImplementation {

        if (debugLog) {
            Log.d("NetworkImplementation", "request: $request")
        }

        // Ensures a map exists, so requests built without headers, such as get(url) or post(url,
        // payload), can still receive POST defaults.
        if (request.headers == null) {
            request.headers = mutableMapOf()
        }

        // take over a bearer token from the "Authorization" header
        val headers = request.headers
        if (headers != null && headers.containsKey("Authorization")) {
            val authorization = headers["Authorization"]
            if (authorization != null && authorization.startsWith("Bearer ", ignoreCase = true)) {
                // Drops the 7-character prefix, which is matched case-insensitively: "Bearer abc"
                // gives token "abc", and that token fills both fields of BearerAuthentication. The
                // Authorization header itself stays in the map.
                val token = authorization.substring(7)
                request.bearerAuthentication = NetworkRequest.BearerAuthentication(token, token)
            }
        }

        if (request is NetworkRequest.Post) {
            val headerMap = request.headers

            // add the default post headers that are not set yet
            if (headerMap != null) {
                defaultPostHeaders.forEach {
                    if (!headerMap.containsKey(it.key))
                        headerMap[it.key] = it.value
                }
            }
        }

        // The client is looked up from the provider factory on every call rather than cached here.
        val response =
            NetworkClientProvider.Factory.instance.provideNetworkClient().makeRequest(request)

        if (debugLog) {
            // On success the body is logged decoded as UTF-8; on failure only the status is
            // logged.
            when (response.status) {
                NetworkStatus.Success ->
                    Log.d("NetworkImplementation", "response: ${response.data.decodeToString()}")
                NetworkStatus.Failure ->
                    Log.e("NetworkImplementation", "response: ${response.status}")
            }
        }

        return response
    }

    override fun get(url: String, headers: UnorderedMapStringString): NetworkResult {
        return performRequest(
            NetworkRequest.Get(
                url = url,
                headers = headers
            )
        )
    }

    override fun post(url: String, payload: String, headers: UnorderedMapStringString): NetworkResult {
        return performRequest(
            NetworkRequest.Post(
                url = url,
                headers = headers,
                payload = payload,
            )
        )
    }

    /**
     * Extended request method
     */
    fun request(networkRequest: NetworkRequest) = performRequest(networkRequest)

    override fun get(url: String): NetworkResult {
        return performRequest(
            NetworkRequest.Get(
                url = url
            )
        )
    }

    /**
     * Passes null headers; performRequest then creates an empty map and adds the POST defaults to
     * it.
     */
    override fun post(url: String, payload: String): NetworkResult {
        return performRequest(
            NetworkRequest.Post(
                url = url,
                headers = null,
                payload = payload,
            )
        )
    }
}
