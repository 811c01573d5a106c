/*
 * Reads the prices page's navigation label and headline from a tile's config when constructed,
 * turning absent keys into empty strings.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.prices

import de.galsator.endiosone.foundation.model.tile.TileData

class PricesConfigValues(tileData: TileData) {
    val pricesNav: String
    val pricesHeadline: String

    init {
        pricesNav = tileData.configValue(PRICES_NAV).orEmpty()
        pricesHeadline = tileData.configValue(PRICES_HEADLINE).orEmpty()
    }

    companion object {
        private const val PRICES_NAV = "pricesNav"
        private const val PRICES_HEADLINE = "pricesHeadline"
    }
}
