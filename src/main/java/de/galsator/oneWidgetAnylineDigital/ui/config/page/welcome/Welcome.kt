/*
 * Reads the welcome page's image, title and description from a tile's configuration once, at
 * construction, turning empty image and description values into null.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.welcome

import de.galsator.endiosone.foundation.model.tile.TileData

class Welcome(tileData: TileData) {

    val welcomeImage = tileData.configValue(INTRO_IMAGE)?.let { if (it.isNotEmpty()) it else null }
    /**
     * Unlike the other two values, the title is never null and falls back to an empty string.
     */
    val welcomeTitle = tileData.configValue(TEXT_TITLE) ?: ""
    val welcomeDescription = tileData.configValue(TEXT_DESCRIPTION)?.let { if (it.isNotEmpty()) it else null }

    companion object Keys {
        private const val INTRO_IMAGE = "introImage"
        private const val TEXT_TITLE = "textTitle"
        private const val TEXT_DESCRIPTION = "textDescription"
    }
}
