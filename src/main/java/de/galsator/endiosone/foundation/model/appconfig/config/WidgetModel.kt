/*
 * Describes one widget by its id, type, page, position, size, tile and configuration values.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

import de.galsator.endiosone.foundation.model.appconfig.style.PositionModel
import de.galsator.endiosone.foundation.model.appconfig.style.SizeModel

/**
 * configurationValues defaults to an empty list, but name comes after it, so a call that omits
 * configurationValues must pass name as a named argument.
 */
data class WidgetModel(
    val id: Long,
    val type: String,
    val page: Int,
    val position: PositionModel,
    val size: SizeModel,
    val tile: WidgetTileModel,
    val configurationValues: List<ConfigurationValueModel> = emptyList(),
    val name: String
)
