/*
 * Reads the history page's navbar and headline texts from the tile config once, at construction,
 * and substitutes an empty string when a key yields null.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.history

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the history page
 */
class History(tileData: TileData) {
    companion object Keys {
        private const val HISTORY_NAVBAR = "historyNavbar"
        private const val HISTORY_HEADLINE = "historyHeadline"
    }

    val historyNavbar = tileData.configValue(HISTORY_NAVBAR) ?: ""
    val historyHeadline = tileData.configValue(HISTORY_HEADLINE) ?: ""
}
