/*
 * Reads the welcome screen's image, texts and FAQ settings from a tile's configuration when the
 * object is constructed.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class WelcomeConfigsValues(tileData: TileData) {
    companion object Keys {
        private const val INTRO_IMAGE = "welcomeImage"
        private const val TEXT_TITLE = "welcomeHeadline"
        private const val TEXT_DESCRIPTION = "welcomeDescription"
        private const val FAQ_ENABLED = "welcomeFAQ"
        private const val FAQ_URL = "welcomeFAQUrl"
    }

    val image = tileData.configValue(INTRO_IMAGE)

    val title = tileData.configValue(TEXT_TITLE) ?: ""

    /**
     * Unlike the title, the description stays null when its key is absent.
     */
    val description = tileData.configValue(TEXT_DESCRIPTION)

    /**
     * toBoolean gives true only for "true" in any case; other text or a missing key gives false.
     */
    val isFaqEnabled = tileData.configValue(FAQ_ENABLED)?.toBoolean() ?: false

    val faqUrl = tileData.configValue(FAQ_URL) ?: ""
}
