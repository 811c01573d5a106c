/*
 * Holds latitude and longitude as strings, both empty when not supplied.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class CoordinateModel(
    val latitude: String = "",
    val longitude: String = ""
)
