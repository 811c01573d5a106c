/*
 * Reads the start screen's button label from the tile config, or an empty string when the key is
 * absent.
 */
package de.galsator.oneWidgetLottery.ui.config.start

import de.galsator.endiosone.foundation.model.tile.TileData

class Start(tileData: TileData) {
    val buttonText: String = tileData.configValue(BUTTON_TEXT_START_SCREEN).orEmpty()

    companion object {
        private const val BUTTON_TEXT_START_SCREEN = "buttonTextStartScreen"
    }
}
