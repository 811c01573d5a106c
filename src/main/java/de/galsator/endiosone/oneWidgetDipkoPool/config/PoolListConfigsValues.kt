/*
 * Reads the pool list's title and headline from the tile configuration, with empty strings for
 * null lookups. The title shares the bookingTitle key with other screens.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class PoolListConfigsValues(tileData: TileData) {
    private companion object Keys {
        private const val POOL_TITLE = "bookingTitle"
        private const val POOL_HEADLINE = "poolsHeadline"
    }

    val title = tileData.configValue(POOL_TITLE).orEmpty()
    val headline = tileData.configValue(POOL_HEADLINE).orEmpty()
}
