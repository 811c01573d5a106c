/*
 * Failure-case text fields plus nullable image and link URLs, defaulting to empty or null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class DeleteProfileFailureModel(
    val bodyText: String = "",
    val buttonCancelText: String = "",
    val headline: String = "",
    val imageUrl: String? = null,
    val navText: String = "",
    val url: String? = null
)
