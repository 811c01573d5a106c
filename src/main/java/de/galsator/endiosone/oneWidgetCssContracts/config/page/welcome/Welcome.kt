/*
 * Reads the five welcome page texts from a tile's configuration once, when the object is built,
 * and falls back to an empty string for any missing key, so no property is ever null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.welcome

import de.galsator.endiosone.foundation.model.tile.TileData

class Welcome(tileData: TileData) {
    val welcomeNav = tileData.configValue(Keys.WELCOME_NAV) ?: ""
    val welcomeHeadline = tileData.configValue(Keys.WELCOME_HEADLINE) ?: ""
    val welcomeImage = tileData.configValue(Keys.WELCOME_IMAGE) ?: ""
    val welcomeDescription = tileData.configValue(Keys.WELCOME_DESCRIPTION)?: ""
    val welcomeButton=tileData.configValue(Keys.WELCOME_BUTTON)?: ""

    /**
     * The companion is named Keys, which lets the properties qualify the constants as
     * Keys.WELCOME_NAV; being private, these key strings are reachable only inside this class.
     */
    companion object Keys {
        private const val WELCOME_NAV = "welcomeNav"
        private const val WELCOME_HEADLINE = "welcomeHeadline"
        private const val WELCOME_IMAGE = "welcomeImage"
        private const val WELCOME_DESCRIPTION = "welcomeDescription"
        private const val WELCOME_BUTTON="welcomeButton"
    }
}
