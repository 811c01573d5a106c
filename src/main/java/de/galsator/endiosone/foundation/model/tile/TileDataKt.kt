/*
 * Builds TileData values for the empty, placeholder and device debug widget types, each with no
 * config values and with type and name derived from the widget id; the JvmName keeps the Java
 * class name TileDataKt.
 */
@file:JvmName("TileDataKt")

package de.galsator.endiosone.foundation.model.tile

/**
 * Empty tile data for the given page and widget id.
 */
fun emptyTileData(pageIndex: Int, widgetId: Long): TileData {
    // Size is 0 by 0 at position 0,0; for widgetId 7, type and name are both "Empty Widget 7".
    return TileData(
        pageIndex = pageIndex,
        widgetId = widgetId,
        widgetType = TileData.TYPE_EMPTY,
        type = "Empty Widget $widgetId",
        position = TileData.Position(0, 0),
        size = TileData.Size(0, 0),
        name = "Empty Widget $widgetId",
    )
}

/**
 * Placeholder tile data for the given page and widget id.
 */
fun placeholderTileData(
    pageIndex: Int,
    widgetId: Long,
    position: TileData.Position = TileData.Position(0, 0),
    size: TileData.Size = TileData.Size(4, 4),
): TileData {
    // Position and size come from the caller, defaulting to a 4 by 4 tile at row 0, col 0.
    return TileData(
        pageIndex = pageIndex,
        widgetId = widgetId,
        widgetType = TileData.TYPE_PLACEHOLDER,
        type = "Placeholder Widget $widgetId",
        position = position,
        size = size,
        name = "Placeholder Widget $widgetId",
    )
}

/**
 * Device debug tile data for the given widget id on the first page.
 */
fun deviceDebugTileData(
    widgetId: Long,
    position: TileData.Position,
    size: TileData.Size = TileData.Size(4, 4),
): TileData {
    // pageIndex is always 0 here; the caller must give a position, while size defaults to 4 by 4.
    return TileData(
        pageIndex = 0,
        widgetId = widgetId,
        widgetType = TileData.TYPE_DEVICE_DEBUG,
        type = "Device debug Widget $widgetId",
        position = position,
        size = size,
        name = "Device debug Widget $widgetId",
    )
}
