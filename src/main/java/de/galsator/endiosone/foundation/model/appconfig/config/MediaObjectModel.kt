/*
 * Holds one media item's id and type, with a nullable url and replay flag.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class MediaObjectModel(
    val replay: Boolean?,
    val id: Int,
    val mediaType: String,
    val url: String?,
)
