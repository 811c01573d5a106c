/*
 * Texts and an image url for a negative feedback confirmation screen; all default to empty
 * strings, so it can be built with no arguments.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class NegativeFeedbackConfirmationModel(
    val toolbarTitle: String = "",
    val headline: String = "",
    val subline: String = "",
    val imageUrl: String = "",
    val buttonText: String = ""
)
