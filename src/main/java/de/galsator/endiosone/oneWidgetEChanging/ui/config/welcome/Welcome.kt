/*
 * Reads the welcome texts, image value and info-button flag from a tile's configuration once, when
 * the object is built, so every property is fixed after construction.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.config.welcome

import de.galsator.endiosone.foundation.model.tile.TileData

class Welcome(tileData: TileData) {
    /**
     * Each missing key falls back to an empty string, so none of these properties is ever null.
     */
    val title = tileData.configValue(TITLE) ?: ""
    val headline = tileData.configValue(HEADLINE) ?: ""
    val image = tileData.configValue(IMAGE) ?: ""
    val description = tileData.configValue(DESCRIPTION) ?: ""
    /**
     * Kotlin's toBoolean gives true only for "true" in any letter case, so any other value or a
     * missing key gives false.
     */
    val shouldShowInfoButton = tileData.configValue(INFO_OPTION)?.toBoolean() ?: false
    val infoButtonText = tileData.configValue(INFO_BUTTON_TEXT) ?: ""
    val mapButtonText = tileData.configValue(MAP_BUTTON_TEXT) ?: ""

    companion object Keys {
        private const val TITLE = "welcomeTitle"
        private const val HEADLINE = "welcomeHeadline"
        private const val IMAGE = "welcomeImage"
        private const val DESCRIPTION = "welcomeDescription"
        private const val INFO_OPTION = "welcomeInfoOption"
        private const val INFO_BUTTON_TEXT = "welcomeButtonInfo"
        private const val MAP_BUTTON_TEXT = "welcomeButtonMap"
    }
}
