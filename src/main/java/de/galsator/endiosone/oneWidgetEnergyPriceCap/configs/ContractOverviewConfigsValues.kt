/*
 * Reads the contract overview screen's navigation title, headline and description from the tile
 * configuration once, when the object is built, turning each missing value into an empty string.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

data class ContractOverviewConfigsValues(private val tileData: TileData) {
    val navbar = tileData.configValue(METERS_NAV).orEmpty()
    val headline = tileData.configValue(METERS_HEADLINE).orEmpty()
    val description = tileData.configValue(METERS_DESCRIPTION).orEmpty()

    private companion object {
        private const val METERS_NAV = "metersNav"
        private const val METERS_HEADLINE = "metersHeadline"
        private const val METERS_DESCRIPTION = "metersDescription"
    }
}
