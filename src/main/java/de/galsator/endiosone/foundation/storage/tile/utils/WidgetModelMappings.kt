/*
 * Converts a WidgetModel into TileData for the given page, copying id, name, position, size and
 * configuration values into TileData's own nested types. A non-null typeOverride replaces the
 * model's type, while tileType always comes from tile.type.
 */
package de.galsator.endiosone.foundation.storage.tile.utils

import de.galsator.endiosone.foundation.model.appconfig.config.WidgetModel
import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Maps a WidgetModel to TileData.
 */
fun WidgetModel.toTileData(pageIndex: Int, typeOverride: String? = null) =
    TileData(
        pageIndex = pageIndex,
        widgetId = id,
        widgetType = typeOverride ?: type,
        type = tile.type,
        position = TileData.Position(position.row, position.col),
        size = TileData.Size(size.row, size.col),
        configValues = configurationValues.map {
            TileData.ConfigValue(it.id, it.key, it.value)
        },
        name = name,
    )
