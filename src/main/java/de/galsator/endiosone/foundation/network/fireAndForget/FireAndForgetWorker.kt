/*
 * Runs one queued HTTP call in the background: doWork reads a JSON FireAndForgetRequest from the
 * input data under DATA_KEY_REQUEST and executes it synchronously through OkHttp. A 2xx response
 * succeeds and absent input fails. Any other response, or any caught exception, retries until the
 * attempt count passes ATTEMPT_LIMIT. The client and the logger come lazily from Koin.
 */
package de.galsator.endiosone.foundation.network.fireAndForget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.fireAndForget.model.FireAndForgetRequest
import de.galsator.endiosone.foundation.network.utils.createJsonRequestBody
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.context.GlobalContext

internal class FireAndForgetWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    /**
     * Resolved from the global Koin container on first use, so Koin must be started before doWork
     * runs.
     */
    private val httpClient: OkHttpClient by GlobalContext.get().inject()
    private val logger: OneLogger by GlobalContext.get().inject()

    override fun doWork(): Result = try {
        val fireAndForgetRequest = inputData
            .getString(DATA_KEY_REQUEST)?.let {
                Gson().fromJson(it, FireAndForgetRequest::class.java)
            }

        // Absent input fails without a retry, because the input data stays the same on every
        // rerun.
        if (fireAndForgetRequest == null) {
            Result.failure()
        } else {
            val isSuccess = sendHttpRequestSync(
                url = fireAndForgetRequest.url,
                method = fireAndForgetRequest.method.name,
                headers = fireAndForgetRequest.headers,
                jsonBody = fireAndForgetRequest.jsonBody,
            ).use { it.isSuccessful }

            // Only codes 200..299 count as success, so 3xx, 4xx and 5xx responses lead to a retry.
            if (isSuccess) {
                Result.success()
            } else {
                retryIfNotPassLimit()
            }
        }
    } catch (jEx: JsonSyntaxException) {
        logger.e(
            tag = "FireAndForgetWorker",
            message = jEx.message.orEmpty(),
            tr = jEx,
        )
        retryIfNotPassLimit()
    } catch (ioEx: IOException) {
        logger.e(
            tag = "FireAndForgetWorker",
            message = ioEx.message.orEmpty(),
            tr = ioEx,
        )
        retryIfNotPassLimit()
    } catch (iseEx: IllegalStateException) {
        logger.e(
            tag = "FireAndForgetWorker",
            message = iseEx.message.orEmpty(),
            tr = iseEx,
        )
        retryIfNotPassLimit()
    } catch (iaEx: IllegalArgumentException) {
        // OkHttp throws this for a malformed url or for a body that does not fit the method, such
        // as GET with a body, and it is retried too.
        logger.e(
            tag = "FireAndForgetWorker",
            message = iaEx.message.orEmpty(),
            tr = iaEx,
        )
        retryIfNotPassLimit()
    }

    /**
     * runAttemptCount starts at 0, so counts 0 through 5 retry and the run with count 6 fails,
     * giving at most seven runs in total.
     */
    private fun retryIfNotPassLimit(): Result =
        if (runAttemptCount <= ATTEMPT_LIMIT) {
            Result.retry()
        } else {
            Result.failure()
        }

    private fun sendHttpRequestSync(
        url: String,
        method: String,
        headers: Map<String, String>? = null,
        jsonBody: String? = null,
    ): Response {
        val request = Request.Builder().apply {
            url(url)
            method(
                method = method,
                body = jsonBody?.let(::createJsonRequestBody),
            )
            headers?.forEach { (key, value) ->
                addHeader(key, value)
            }
        }.build()

        // execute blocks this background thread until the response arrives.
        return httpClient.newCall(request).execute()
    }

    companion object {
        const val DATA_KEY_REQUEST = "REQUEST"
        internal const val ATTEMPT_LIMIT = 5
    }

}
