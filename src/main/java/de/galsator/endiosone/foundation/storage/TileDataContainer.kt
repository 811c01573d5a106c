/*
 * Gives the configured TileData of a widget, found by its widget id or by its widget type.
 */
package de.galsator.endiosone.foundation.storage

import de.galsator.endiosone.foundation.model.tile.TileData

interface TileDataContainer {
    fun findTileData(widgetId: Long): TileData?
    fun findTileData(widgetType: String): TileData?
}
