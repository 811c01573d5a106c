/*
 * Reads the scanner licence key from the tile config under a fixed key. A missing key stays null.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.license

import de.galsator.endiosone.foundation.model.tile.TileData

class Licence(tileData: TileData) {
    val licenceKey: String? = tileData.configValue(LICENCE_KEY)

    companion object {
        private const val LICENCE_KEY = "APIKey082022-Android"
    }
}
