/*
 * Reads the help title and image from a tile's config values under fixed keys, once when it is
 * built; either one may be null.
 */
package de.galsator.endiosone.foundation.views.help.config

import de.galsator.endiosone.foundation.model.tile.TileData

internal class HelpConfigValues(tileData: TileData) {

    companion object {
        private const val HELP_TITLE = "helpTitle"
        private const val HELP_IMAGE = "helpImage"
    }

    val helpTitle: String? = tileData.configValue(HELP_TITLE)
    val helpImage: String? = tileData.configValue(HELP_IMAGE)

}
