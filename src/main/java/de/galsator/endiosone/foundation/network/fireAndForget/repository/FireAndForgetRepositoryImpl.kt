/*
 * Queues a request for background delivery through WorkManager instead of sending it now. The
 * request's URL is checked first. A valid request is serialized to JSON and packed into a one-time
 * work request for FireAndForgetWorker. That work waits for a network connection and retries with
 * linear backoff. The caller only learns whether the request was queued, never the HTTP outcome.
 */
package de.galsator.endiosone.foundation.network.fireAndForget.repository

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.google.gson.Gson
import de.galsator.endiosone.foundation.network.fireAndForget.FireAndForgetWorker
import de.galsator.endiosone.foundation.network.fireAndForget.model.FireAndForgetRequest
import de.galsator.endiosone.foundation.network.result.DomainResult
import java.util.concurrent.TimeUnit

class FireAndForgetRepositoryImpl(
    private val context: Context
) : FireAndForgetRepository {

    /**
     * Success means only that the work was enqueued; delivery happens later and its outcome is
     * never returned here.
     */
    override fun fireAndForget(request: FireAndForgetRequest): DomainResult<Unit> =
        when (request.validateUrl()) {
            true -> {
                WorkManager.getInstance(context).enqueue(createWorkRequest(request))
                DomainResult.Success(Unit)
            }
            // Nothing is queued when validateUrl returns false.
            false -> DomainResult.Error(message = "invalid url: ${request.url}")
        }

    private fun createWorkRequest(request: FireAndForgetRequest): WorkRequest {
        // The whole request is stored as one JSON string under the "REQUEST" key, so its size
        // counts against WorkManager's input data limit.
        val json = Gson().toJson(request)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        return OneTimeWorkRequestBuilder<FireAndForgetWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("REQUEST" to json))
            .build()
    }
}
