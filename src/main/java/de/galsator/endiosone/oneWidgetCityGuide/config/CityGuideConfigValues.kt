/*
 * Holds the widget ID and tile data that configure a city guide widget.
 */
package de.galsator.endiosone.oneWidgetCityGuide.config

import de.galsator.endiosone.foundation.model.tile.TileData

class CityGuideConfigValues(
    val widgetId: Long,
    val tileData: TileData,
)
