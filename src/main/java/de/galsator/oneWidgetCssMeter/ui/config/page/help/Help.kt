/*
 * Reads the help page's title and image from the tile configuration, keeping null where a key is
 * absent.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.help

import de.galsator.endiosone.foundation.model.tile.TileData

class Help(tileData: TileData) {
    val title = tileData.configValue(HELP_TITLE)
    val image = tileData.configValue(HELP_IMAGE)

    companion object {
        private const val HELP_TITLE = "helpTitle"
        private const val HELP_IMAGE = "helpImage"
    }
}
