/*
 * Reads the map screen's four text labels from the tile's configuration once, when the object is
 * built. Each label is looked up by a fixed key and becomes an empty string when the key yields
 * null.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the map screen
 *
 * @property navbar - the navbar title
 * @property headline - the headline of the view
 * @property description - the description of the view
 * @property button - the button label
 */
data class MapScreenConfigsValues(
    private val tileData: TileData
) {
    /**
     * The values are captured eagerly, so later changes to tileData do not show up here; build a
     * new instance to read them again.
     */
    val navbar: String = tileData.configValue(MAP_NAV).orEmpty()
    val headline: String = tileData.configValue(MAP_HEADLINE).orEmpty()
    val description: String = tileData.configValue(MAP_DESCRIPTION).orEmpty()
    val button: String = tileData.configValue(MAP_BUTTON).orEmpty()

    private companion object {
        private const val MAP_NAV = "mapNav"
        private const val MAP_HEADLINE = "mapHeadline"
        private const val MAP_DESCRIPTION = "mapDescription"
        private const val MAP_BUTTON = "mapButton"
    }
}
