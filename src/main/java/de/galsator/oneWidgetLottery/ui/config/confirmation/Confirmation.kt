/*
 * Reads the helper title, description and image from a tile's config once, at construction. A key
 * the config lacks becomes an empty string, never null.
 */
package de.galsator.oneWidgetLottery.ui.config.confirmation

import de.galsator.endiosone.foundation.model.tile.TileData

class Confirmation(tileData: TileData) {

    companion object {
        private const val HELPER_TITLE = "helperTitle"
        private const val HELPER_DESCRIPTION = "helperDescription"
        private const val HELPER_IMAGE = "helperImage"
    }

    val title = tileData.configValue(HELPER_TITLE) ?: ""

    val description = tileData.configValue(HELPER_DESCRIPTION) ?: ""

    val image = tileData.configValue(HELPER_IMAGE) ?: ""
}
