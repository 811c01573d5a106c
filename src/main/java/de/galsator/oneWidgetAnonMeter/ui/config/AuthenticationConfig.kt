/*
 * Reads the four texts of the authentication screen from TileData once at construction, turning
 * each missing key into an empty string so these properties are never null.
 */
package de.galsator.oneWidgetAnonMeter.ui.config

import de.galsator.endiosone.foundation.model.tile.TileData

class AuthenticationConfig(tileData: TileData) {

    companion object Keys {
        private const val NAV_TITLE = "authScreenNav"
        private const val HEADLINE = "authScreenHeadline"
        private const val DESCRIPTION = "authScreenDescription"
        private const val BUTTON = "authScreenButton"
    }

    val navTitle: String = tileData.configValue(NAV_TITLE).orEmpty()
    val headline: String = tileData.configValue(HEADLINE).orEmpty()
    val description: String = tileData.configValue(DESCRIPTION).orEmpty()
    val buttonText: String = tileData.configValue(BUTTON).orEmpty()

}
