/*
 * Reads the finish page's texts and image from the tile configuration once, when the object is
 * built, using an empty string for any key without a value.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.finish

import de.galsator.endiosone.foundation.model.tile.TileData

class Finish(tileData: TileData) {
    val finishNav = tileData.configValue(FINISH_NAV).orEmpty()
    val finishHeadline = tileData.configValue(FINISH_HEADLINE).orEmpty()
    /**
     * An absent image comes out as an empty string rather than null, so callers must test for
     * emptiness.
     */
    val finishImage = tileData.configValue(FINISH_IMAGE).orEmpty()
    val finishDescription = tileData.configValue(FINISH_DESCRIPTION).orEmpty()
    val finishButton = tileData.configValue(FINISH_BUTTON).orEmpty()

    companion object Keys {
        private const val FINISH_NAV = "finishNav"
        private const val FINISH_HEADLINE = "finishHeadline"
        private const val FINISH_IMAGE = "finishImage"
        private const val FINISH_DESCRIPTION = "finishDescription"
        private const val FINISH_BUTTON = "finishButton"
    }
}
