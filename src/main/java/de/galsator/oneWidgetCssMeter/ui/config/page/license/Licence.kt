/*
 * Looks up the license key under one fixed config key and keeps the result nullable, so a missing
 * value stays visible.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.license

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the license
 */
class Licence(tileData: TileData) {
    companion object {
        private const val LICENCE_KEY = "APIKey082022-Android"
    }

    val licenceKey = tileData.configValue(LICENCE_KEY)
}
