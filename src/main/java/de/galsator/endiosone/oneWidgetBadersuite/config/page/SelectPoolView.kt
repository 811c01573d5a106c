/*
 * Reads the pool-selection page's headline and navigation texts from a TileData at construction,
 * using an empty string wherever configValue returns null.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class SelectPoolView(tileData: TileData) {
    companion object Keys {
        private const val SELECT_POOL_VIEW_HEADLINE = "selectPoolViewHeadline"
        private const val SELECT_POOL_VIEW_NAV = "selectPoolViewNav"
    }

    val selectPoolViewHeadline: String = tileData.configValue(SELECT_POOL_VIEW_HEADLINE) ?: ""
    val selectPoolViewNav: String = tileData.configValue(SELECT_POOL_VIEW_NAV) ?: ""
}
