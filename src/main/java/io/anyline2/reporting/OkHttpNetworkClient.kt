/*
 * Runs a NetworkRequest with OkHttp and turns exceptions into a Failure result with response code
 * 0 and the exception message as data. Each call builds a new OkHttpClient with a call timeout and
 * builds the request with its headers. It then runs the request on a new thread that first waits
 * startDelayMills, while the calling thread blocks in join until that thread finishes. connect is
 * open so subclasses can change how the built request is executed and mapped to a result.
 */
package io.anyline2.reporting

import io.anyline2.core.NetworkStatus
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * executes requests by the OkHttpClient library
 * @param timeoutMills timeout that will be set to the OkHttpClient
 * @param startDelayMills delay before the request is started
 */
open class OkHttpNetworkClient(
    timeoutMills: Long, startDelayMills: Long, debugLog: Boolean
) : NetworkClientInterface(timeoutMills, startDelayMills, debugLog) {
    override fun makeRequest(networkRequest: NetworkRequest): NetworkResultImplementation {

        // Written by the worker thread or by the outer catch, and read only after join returns.
        lateinit var networkResult: NetworkResultImplementation

        try {
            val httpClient =
                OkHttpClient.Builder().callTimeout(timeoutMills, TimeUnit.MILLISECONDS).build()

            val payload = networkRequest.payload

            // A null payload means no body; a payload is sent without a media type, so any
            // Content-Type header added by applyHeaders describes it.
            val requestBody = payload?.let {
                RequestBody.create(
                    null,
                    it
                )
            }

            // OkHttp rejects a body on GET and requires one on POST; such a mismatch throws here
            // and becomes a Failure through the outer catch.
            val httpRequestBuilder = Request.Builder()
                .url(networkRequest.url)
                .method(networkRequest.method, requestBody)

            networkRequest.applyHeaders(httpRequestBuilder)

            val thread = Thread {

                // The delay runs on the worker thread, but because the caller joins, the caller
                // waits through it as well.
                if (startDelayMills > 0) {
                    Thread.sleep(startDelayMills)
                }

                try {
                    networkResult = connect(httpClient, httpRequestBuilder)
                } catch (e: Exception) {
                    // Errors from the call, including the call timeout, come back as a Failure
                    // with code 0 instead of propagating.
                    networkResult = NetworkResultImplementation(
                        status = NetworkStatus.Failure,
                        data = (e.localizedMessage ?: e.toString()).encodeToByteArray(),
                        responseCode = 0,
                    )
                }
            }.apply {
                start()
            }

            thread.join()

        } catch (e: Exception) {
            networkResult = NetworkResultImplementation(
                status = NetworkStatus.Failure,
                data = (e.localizedMessage ?: e.toString()).encodeToByteArray(),
                responseCode = 0,
            )
        }

        return networkResult
    }

    @Throws(Exception::class)
    protected open fun connect(client: OkHttpClient, httpRequestBuilder: Request.Builder): NetworkResultImplementation {
        // use closes the response once the body or message has been read.
        return client.newCall(httpRequestBuilder.build()).execute()
            .use { response: Response ->

                if (response.isSuccessful) {
                    // Success covers codes 200 to 299, and the whole body is read into memory.
                    NetworkResultImplementation(
                        status = NetworkStatus.Success,
                        data = response.body()!!.bytes(),
                        responseCode = response.code(),
                    )
                } else {
                    // Non-2xx responses carry the HTTP status message as data and keep the real
                    // response code.
                    NetworkResultImplementation(
                        status = NetworkStatus.Failure,
                        data = response.message().encodeToByteArray(),
                        responseCode = response.code(),
                    )
                }
            }
    }

    /**
     * adds the request headers and mirrors "Content-Type" as "Accept"
     */
    private fun NetworkRequest.applyHeaders(httpRequestBuilder: Request.Builder) {
        // When there are no headers, nothing is added, including no Accept header.
        val headerMap = headers ?: return
        headerMap.forEach { (key, value) ->
            httpRequestBuilder.addHeader(key, value)
        }
        // For example, Content-Type application/json also adds Accept application/json.
        headerMap["Content-Type"]?.let {
            httpRequestBuilder.addHeader("Accept", it)
        }
    }
}
