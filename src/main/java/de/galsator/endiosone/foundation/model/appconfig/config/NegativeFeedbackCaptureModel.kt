/*
 * Texts for a negative feedback capture screen, each defaulting to an empty string.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class NegativeFeedbackCaptureModel(
    val toolbarTitle: String = "",
    val headline: String = "",
    val subline: String = "",
    val buttonText: String = ""
)
