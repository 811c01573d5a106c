/*
 * Three boolean switches that OneAppConfigModel carries as its flags section.
 */
package de.galsator.endiosone.foundation.model.appconfig

data class FlagsModel(
    val loginAvailable: Boolean,
    val registerAvailable: Boolean,
    val analyticsAvailable: Boolean,
)
