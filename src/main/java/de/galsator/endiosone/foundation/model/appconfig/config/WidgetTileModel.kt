/*
 * Holds a widget tile's numeric id and type string; default values allow construction without
 * arguments.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class WidgetTileModel(
    val id: Int = 0,
    val type: String = ""
)
