package de.galsator.endiosone.foundation.auth.ui.resetPassword

/**
 * A data model class for holding the presentation data required to show the result of a password reset operation.
 *
 * This class is designed to encapsulate all the necessary UI-related data for the ResetPasswordResultFragment,
 * including the title, description, button text, and an optional image URL.
 *
 * @property title The title text to be displayed in the header of the result view.
 * @property description The detailed description text providing more information about the outcome of the password reset.
 * @property buttonText The text for the button that the user can tap to proceed to the next step or acknowledge the result.
 * @property imageUrl The URL of the image to be displayed with the result, which may visually represent the success or failure status.
 */
internal data class ResetPasswordResultModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val imageUrl: String?,
)
