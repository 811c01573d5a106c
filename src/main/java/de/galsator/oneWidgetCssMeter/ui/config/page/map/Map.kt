/*
 * Reads the map page's navigation, headline, description and button texts from the tile config
 * once, at construction.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.map

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the map page
 */
class Map(tileData: TileData) {
    companion object {
        private const val MAP_NAV = "mapNav"
        private const val MAP_HEADLINE = "mapHeadline"
        private const val MAP_DESCRIPTION = "mapDescription"
        private const val MAP_BUTTON = "mapButton"
    }

    val mapNav = tileData.configValue(MAP_NAV) ?: ""
    /**
     * Only the nav text defaults to an empty string, while headline, description and button stay
     * nullable for callers to handle.
     */
    val mapHeadline = tileData.configValue(MAP_HEADLINE)
    val mapDescription = tileData.configValue(MAP_DESCRIPTION)
    val mapButton = tileData.configValue(MAP_BUTTON)
}
