/*
 * Reads the tile's explanation image and description config values, using an empty string when a
 * value is missing.
 */
package de.galsator.endiosone.oneWidgetQR.config

import de.galsator.endiosone.foundation.model.tile.TileData

class QRConfigValues(val tileData: TileData) {

    val image = tileData.configValue("explanationImage").orEmpty()

    val description = tileData.configValue("textDescription").orEmpty()
}
