/*
 * Immutable record of one configuration key, its id and nullable value.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class ConfigurationValueModel(
    val id: Int,
    val key: String,
    val value: String?,
)
