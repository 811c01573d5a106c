/*
 * Supplies the meters overview headline and description from the tile configuration, defaulting
 * each to an empty string when its key yields null.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the meters overview screen
 *
 * @property headline - the headline of the view
 * @property description - the description of the view
 */
data class MetersOverviewScreenConfigsValues(
    private val tileData: TileData
) {
    val headline: String = tileData.configValue(METERS_HEADLINE).orEmpty()
    val description: String = tileData.configValue(METERS_DESCRIPTION).orEmpty()

    private companion object {
        // The lookup uses these exact keys, trailing 2 included, not the property names.
        private const val METERS_HEADLINE = "metersHeadline2"
        private const val METERS_DESCRIPTION = "metersDescription2"
    }
}
