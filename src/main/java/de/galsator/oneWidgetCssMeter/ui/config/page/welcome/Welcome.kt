/*
 * Reads the welcome page's image, headline, description and button text from the tile
 * configuration once, at construction; image and description become null when missing or empty,
 * while headline and button fall back to empty strings.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.welcome

import de.galsator.endiosone.foundation.model.tile.TileData

class Welcome(tileData: TileData) {
    companion object Keys {
        private const val INTRO_IMAGE = "welcomeImage"
        private const val TEXT_TITLE = "welcomeHeadline"
        private const val TEXT_DESCRIPTION = "welcomeDescription"
        private const val BUTTON_TITLE = "welcomeButton"

    }

    val welcomeImage: String? = tileData.configValue(INTRO_IMAGE).let { if (it.isNullOrEmpty()) null else it }
    val welcomeTitle: String = tileData.configValue(TEXT_TITLE) ?: ""
    val welcomeDescription: String? = tileData.configValue(TEXT_DESCRIPTION).let { if (it.isNullOrEmpty()) null else it }
    val welcomeButton: String = tileData.configValue(BUTTON_TITLE) ?: ""
}
