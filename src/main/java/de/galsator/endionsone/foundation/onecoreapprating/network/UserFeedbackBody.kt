/*
 * Request body whose single field Gson serializes under the key emailBody.
 */
package de.galsator.endionsone.foundation.onecoreapprating.network

import com.google.gson.annotations.SerializedName

data class UserFeedbackBody(
    @SerializedName("emailBody")
    val userFeedback: String
)
