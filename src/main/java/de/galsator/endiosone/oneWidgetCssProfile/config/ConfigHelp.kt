/*
 * Holds the help title and image from the tile configuration, and both stay null when unset.
 */
package de.galsator.endiosone.oneWidgetCssProfile.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ConfigHelp(tileData: TileData) {
    val title = tileData.configValue("helpTitle")
    val image = tileData.configValue("helpImage")
}
