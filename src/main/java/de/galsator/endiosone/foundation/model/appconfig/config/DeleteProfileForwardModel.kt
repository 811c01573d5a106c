/*
 * Forward-case text fields and a nullable image URL, each defaulting to empty or null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class DeleteProfileForwardModel(
    val bodyText: String = "",
    val buttonCloseText: String = "",
    val headline: String = "",
    val imageUrl: String? = null,
    val navText: String = ""
)
