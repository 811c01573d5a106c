/*
 * Gson record of one feedback answer and the screen time up to it. The `time` field defaults to
 * the moment the object is created.
 */
package de.galsator.endionsone.foundation.onecoreapprating.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class UserFeedback(
    @SerializedName("type")
    val status: FeedbackStatus,
    @SerializedName("accumulatedTime")
    val totalAccumulatedScreenTimeMillis: Long,
    @SerializedName("time")
    val feedbackTimeMillis: Long = System.currentTimeMillis()
)
