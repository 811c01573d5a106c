/*
 * Holds the app-rating settings read from the app configuration JSON by Gson. Every property is
 * nullable, so a key missing from the JSON leaves that property null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class AppRating(
    @SerializedName("active") val isActive: Boolean?,
    @SerializedName("minRequiredScreenTimeMinutes") val minRequiredScreenTimeMinutes: Int?,
    @SerializedName("promptScreen") val quickFeedback: RatingDialog?,
    @SerializedName("positiveScreen") val positiveFeedback: RatingDialog?,
    @SerializedName("negativeScreen") val negativeFeedback: RatingDialog?,
    @SerializedName("feedbackScreen") val negativeFeedbackCapture: NegativeFeedbackCapture?,
    @SerializedName("confirmationScreen") val negativeFeedbackConfirmation: NegativeFeedbackConfirmation?,
    @SerializedName("feedbackCharacterLimit") val feedbackCharacterLimit: Int?,
    @SerializedName("androidPlayStoreUrl") val playStoreUrl: String?,
)
