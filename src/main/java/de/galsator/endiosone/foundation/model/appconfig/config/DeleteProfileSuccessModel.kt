/*
 * Success-case texts and a nullable image URL, defaulting to empty strings and null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class DeleteProfileSuccessModel(
    val bodyText: String = "",
    val headline: String = "",
    val imageUrl: String? = null,
    val navText: String = ""
)
