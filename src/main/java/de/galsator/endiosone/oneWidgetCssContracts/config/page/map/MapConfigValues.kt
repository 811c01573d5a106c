/*
 * Copies the map page's texts from a tile's config when constructed. Only the navigation label is
 * forced to a non-null string. The headline, descriptions and button text stay null when their key
 * is absent, so callers must handle that case.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.map

import de.galsator.endiosone.foundation.model.tile.TileData

class MapConfigValues(tileData: TileData) {
    val mapNav: String
    val mapHeadline: String?
    val mapDescription: String?
    val mapDescriptionAddressSelected: String?
    val mapButton: String?

    init {
        mapNav = tileData.configValue(MAP_NAV).orEmpty()
        mapHeadline = tileData.configValue(MAP_HEADLINE)
        mapDescription = tileData.configValue(MAP_DESCRIPTION)
        // Read from the key "mapDescriptionStep2", whose name does not match the property name.
        mapDescriptionAddressSelected = tileData.configValue(MAP_DESCRIPTION_STEP_TWO)
        mapButton = tileData.configValue(MAP_BUTTON)
    }

    companion object {
        private const val MAP_NAV = "mapNav"
        private const val MAP_HEADLINE = "mapHeadline"
        private const val MAP_DESCRIPTION = "mapDescription"
        private const val MAP_DESCRIPTION_STEP_TWO = "mapDescriptionStep2"
        private const val MAP_BUTTON = "mapButton"
    }
}
