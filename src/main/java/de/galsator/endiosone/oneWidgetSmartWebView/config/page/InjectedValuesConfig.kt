/*
 * Exposes the tile's injected-values settings as raw JSON text, or an empty string when the key is
 * absent.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class InjectedValuesConfig(tileData: TileData) {
    companion object Keys {
        private const val KEY_INJECTED_VALUES_SETTINGS = "injectedValuesSettings"
    }

    val injectedValuesAsJson = tileData.configValue(KEY_INJECTED_VALUES_SETTINGS) ?: ""
}
