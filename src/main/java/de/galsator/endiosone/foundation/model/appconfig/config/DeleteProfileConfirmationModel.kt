/*
 * Groups texts and an optional image URL for confirming profile deletion; each text defaults to an
 * empty string.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class DeleteProfileConfirmationModel(
    val bodyText: String = "",
    val buttonCancelText: String = "",
    val buttonConfirmText: String = "",
    val headline: String = "",
    val imageUrl: String? = null,
    val navText: String = "",
)
