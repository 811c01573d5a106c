/*
 * Adds a listener to OkHttpNetworkClient with a 60-second timeout and debug logging on. The
 * listener sees the client at construction, can replace each outgoing request and observes every
 * result.
 */
package io.anyline2.reporting

/**
 * a network client that allows interception of requests and responses
 * thereby changing the request before it is sent to the server. It also
 * provides the possibility to listen to the response from the server
 */
class InterceptableNetworkClient(
    private val listener: InterceptableNetworkListener,
    startDelayMills: Long = 0L
) : OkHttpNetworkClient(
    timeoutMills = 60_000, startDelayMills = startDelayMills, debugLog = true
) {

    init {
        listener.onCreate(this)
    }

    override fun makeRequest(networkRequest: NetworkRequest): NetworkResultImplementation {
        // The request returned by the listener, not the original, is the one actually sent.
        val modifiedRequest = listener.onRequest(networkRequest)
        return super.makeRequest(modifiedRequest).also {
            listener.onResponse(it)
        }
    }


}
