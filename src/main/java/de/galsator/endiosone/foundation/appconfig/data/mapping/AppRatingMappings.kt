package de.galsator.endiosone.foundation.appconfig.data.mapping

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.AppRating
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.NegativeFeedbackCapture
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.NegativeFeedbackConfirmation
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.RatingDialog
import de.galsator.endiosone.foundation.model.appconfig.config.AppRatingModel
import de.galsator.endiosone.foundation.model.appconfig.config.NegativeFeedbackCaptureModel
import de.galsator.endiosone.foundation.model.appconfig.config.NegativeFeedbackConfirmationModel
import de.galsator.endiosone.foundation.model.appconfig.config.RatingDialogModel

/**
 * Applies only when feedbackCharacterLimit is absent; an explicit value, even 0, is kept as sent.
 */
private const val APP_RATING_DEFAULT_CHARACTER_LIMIT = 250

internal fun AppRating.toDomain(): AppRatingModel {
    // A missing flag maps to false, so only an explicit true yields an active model.
    val isActive = isActive ?: false
    // A missing minimum screen time becomes 0 minutes.
    val minRequiredMinutes = minRequiredScreenTimeMinutes ?: 0

    // Each dialog section is mapped on its own. A config with quickFeedback but no
    // negativeFeedback yields a filled quick dialog and a default RatingDialogModel for the
    // negative one.
    val quickFeedback = quickFeedback?.toDomain() ?: RatingDialogModel()
    val positiveFeedback = positiveFeedback?.toDomain() ?: RatingDialogModel()
    val negativeFeedback = negativeFeedback?.toDomain() ?: RatingDialogModel()
    val characterLimit = feedbackCharacterLimit ?: APP_RATING_DEFAULT_CHARACTER_LIMIT
    val url = playStoreUrl ?: ""
    val negativeFeedbackCapture =
        negativeFeedbackCapture?.toDomain()
            ?: NegativeFeedbackCaptureModel()
    val negativeFeedbackConfirmation =
        negativeFeedbackConfirmation?.toDomain()
            ?: NegativeFeedbackConfirmationModel()
    return AppRatingModel(
        isActive = isActive,
        minRequiredScreenTimeMinutes = minRequiredMinutes,
        quickFeedback = quickFeedback,
        positiveFeedback = positiveFeedback,
        negativeFeedback = negativeFeedback,
        negativeFeedbackCapture = negativeFeedbackCapture,
        negativeFeedbackConfirmation = negativeFeedbackConfirmation,
        feedbackCharacterLimit = characterLimit,
        playStoreUrl = url,
    )
}

/**
 * Each text falls back to an empty string separately, so a partly filled dialog keeps the texts it
 * has.
 */
private fun RatingDialog.toDomain(): RatingDialogModel = RatingDialogModel(
    title = title ?: "",
    message = message ?: "",
    positiveButtonText = positiveButtonText ?: "",
    negativeButtonText = negativeButtonText ?: "",
)

private fun NegativeFeedbackCapture.toDomain(): NegativeFeedbackCaptureModel =
    NegativeFeedbackCaptureModel(
        toolbarTitle = toolbarTitle ?: "",
        headline = headline ?: "",
        subline = subline ?: "",
        buttonText = buttonText ?: ""
    )

/**
 * Maps the post-feedback confirmation screen and falls back to an empty string for each absent
 * text and for imageUrl.
 */
private fun NegativeFeedbackConfirmation.toDomain(): NegativeFeedbackConfirmationModel =
    NegativeFeedbackConfirmationModel(
        toolbarTitle = toolbarTitle ?: "",
        headline = headline ?: "",
        subline = subline ?: "",
        imageUrl = imageUrl ?: "",
        buttonText = buttonText ?: ""
    )
