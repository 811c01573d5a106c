/*
 * Reads the widget title from a tile's configuration, falling back to a fixed default title when
 * the key is absent.
 */
package de.galsator.endiosone.oneWidgetWeather.common

import de.galsator.endiosone.foundation.model.tile.TileData

class WeatherConfigValues(tileData: TileData) {
    val widgetTitle = tileData.configValue(KEY_WIDGET_TITLE) ?: DEFAULT_WEATHER_TITLE

    companion object {
        const val KEY_WIDGET_TITLE = "title"
        const val DEFAULT_WEATHER_TITLE = "Wetter"
    }
}
