/*
 * Holds a rating dialog's four texts, each of which defaults to an empty string.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class RatingDialogModel(
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = ""
)
