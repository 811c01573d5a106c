/*
 * Reads the welcome screen's toolbar title, headline, image URL and description from a tile's
 * configuration once, at construction, and exposes them as read-only strings.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.model.tile.TileData

class WelcomeConfig(tileData: TileData) {

    private companion object {
        const val JSON_KEY_TOOLBAR_TITLE = "welcomeViewNav"
        /**
         * The headline key fills the property named title, so callers read the screen's headline
         * as title.
         */
        const val JSON_KEY_TITLE = "welcomeViewHeadline"
        const val JSON_KEY_IMAGE_URL = "welcomeViewImage"
        const val JSON_KEY_DESCRIPTION = "welcomeViewDescription"
    }

    val toolbarTitle: String
    val title: String
    val imageUrl: String
    val description: String

    init {
        toolbarTitle = tileData.getStringConfigValue(JSON_KEY_TOOLBAR_TITLE)
        title = tileData.getStringConfigValue(JSON_KEY_TITLE)
        imageUrl = tileData.getStringConfigValue(JSON_KEY_IMAGE_URL)
        description = tileData.getStringConfigValue(JSON_KEY_DESCRIPTION)
    }
}
