/*
 * Settings for a rating flow: an on switch, minimum screen time in minutes, dialog and capture
 * contents, a feedback character limit and a store URL.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class AppRatingModel(
    val isActive: Boolean,
    val minRequiredScreenTimeMinutes: Int,
    val quickFeedback: RatingDialogModel,
    val positiveFeedback: RatingDialogModel,
    val negativeFeedback: RatingDialogModel,
    val negativeFeedbackCapture: NegativeFeedbackCaptureModel,
    val negativeFeedbackConfirmation: NegativeFeedbackConfirmationModel,
    val feedbackCharacterLimit: Int,
    val playStoreUrl: String,
)
