/*
 * Holds the help page's title and image as read from the tile configuration; each stays null when
 * its key is absent.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.help

import de.galsator.endiosone.foundation.model.tile.TileData

class Help(tileData: TileData) {
    val title: String? = tileData.configValue(HELP_TITLE)
    val image: String? = tileData.configValue(HELP_IMAGE)

    companion object {
        private const val HELP_TITLE = "helpTitle"
        private const val HELP_IMAGE = "helpImage"
    }
}
