/*
 * Reads the search widget's settings from its TileData config once, at construction; a missing key
 * becomes an empty string.
 */
package de.galsator.endiosone.oneWidgetSearch.config

import de.galsator.endiosone.foundation.model.tile.TileData

class SearchConfigValues(tileData: TileData) {
    internal val widgetType = tileData.widgetType
    val widgetTitle: String = tileData.configValue(NAV_BAR_TITLE_KEY) ?: ""
    val noResults: String = tileData.configValue(NO_RESULT_KEY) ?: ""
    /**
     * Each item is trimmed, so spaces after commas are dropped, and a missing key
     * yields a list holding one empty string.
     */
    val excludedTypes: List<String> = (tileData.configValue(EXCLUDED_TYPES_KEY) ?: "").trim().split(",").map { it.trim() }

    companion object Keys {

        private const val NAV_BAR_TITLE_KEY = "navBarTitle"
        private const val NO_RESULT_KEY = "noResults"
        private const val EXCLUDED_TYPES_KEY = "excludedTypes"
    }
}
