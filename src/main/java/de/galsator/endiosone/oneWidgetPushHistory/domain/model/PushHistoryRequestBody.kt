/*
 * Gson request body with a single operation field that defaults to the sent-notifications query.
 */
package de.galsator.endiosone.oneWidgetPushHistory.domain.model

import com.google.gson.annotations.SerializedName

data class PushHistoryRequestBody(
    @SerializedName("operation") val operation: String = "GET_SENT_NOTIFICATIONS"
)
