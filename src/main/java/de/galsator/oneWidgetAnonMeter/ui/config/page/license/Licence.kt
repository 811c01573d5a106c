/*
 * Exposes the licence key read from the tile configuration under one fixed key, or null when
 * absent.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.license

import de.galsator.endiosone.foundation.model.tile.TileData

class Licence(tileData: TileData) {
    val licenceKey: String? = tileData.configValue(LICENCE_KEY)

    companion object {
        private const val LICENCE_KEY = "APIKey082022-Android"
    }
}
