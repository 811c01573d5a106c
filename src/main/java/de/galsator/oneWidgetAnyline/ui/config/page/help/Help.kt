/*
 * Reads the help page's title and image from the tile. Both stay nullable, so callers can tell
 * when a key is absent.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.help

import de.galsator.endiosone.foundation.model.tile.TileData

class Help(tileData: TileData) {

    val title: String? = tileData.configValue(HELP_TITLE)
    val image: String? = tileData.configValue(HELP_IMAGE)

    companion object {
        private const val HELP_TITLE = "helpTitle"
        private const val HELP_IMAGE = "helpImage"
    }
}
