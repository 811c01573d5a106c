/*
 * Reads the intro step's image, title and description from a tile's configuration when the page is
 * built.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model.page

import de.galsator.endiosone.foundation.model.tile.TileData

class IntroPage(tileData: TileData) {
    /**
     * The image stays null when unset, whereas title and description fall back to empty strings.
     */
    val image = tileData.configValue(Keys.KEY_INTRO_IMAGE)

    val title = tileData.configValue(Keys.KEY_TEXT_TITLE).orEmpty()

    val description = tileData.configValue(Keys.KEY_TEXT_DESCRIPTION).orEmpty()

    private object Keys {
        /**
         * String.
         */
        const val KEY_INTRO_IMAGE = "introImage"

        /**
         * String.
         */
        const val KEY_TEXT_TITLE = "textTitle"

        /**
         * String.
         */
        const val KEY_TEXT_DESCRIPTION = "textDescription"

    }
}
