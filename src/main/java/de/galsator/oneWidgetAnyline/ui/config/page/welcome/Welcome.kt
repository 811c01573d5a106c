/*
 * Reads the welcome page's image, title and description from the tile's configuration values when
 * constructed; image and description become null when missing or empty, while the title falls back
 * to an empty string.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.welcome

import de.galsator.endiosone.foundation.model.tile.TileData

class Welcome(tileData: TileData) {

    companion object Keys {
        private const val INTRO_IMAGE = "introImage"
        private const val TEXT_DESCRIPTION = "textDescription"
        private const val TEXT_TITLE = "textTitle"
    }

    /**
     * An empty string is treated like an absent value, so callers only need a null check to know
     * whether an image was configured.
     */
    val welcomeImage = tileData.configValue(INTRO_IMAGE).run {
        if (isNullOrEmpty()) {
            null
        } else {
            this
        }
    }
    val welcomeTitle = tileData.configValue(TEXT_TITLE) ?: ""
    val welcomeDescription = tileData.configValue(TEXT_DESCRIPTION).run {
        if (isNullOrEmpty()) {
            null
        } else {
            this
        }
    }

}
