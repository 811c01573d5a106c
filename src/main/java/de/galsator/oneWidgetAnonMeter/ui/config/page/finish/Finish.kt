/*
 * Reads the finish page's texts and image reference from a tile's configuration once, at
 * construction.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.finish

import de.galsator.endiosone.foundation.model.tile.TileData

class Finish(tileData: TileData) {
    /**
     * Every value in this class falls back to an empty string when the tile has no entry for its
     * key, so callers never see null.
     */
    val finishNav: String = tileData.configValue(FINISH_NAV).orEmpty()
    val finishHeadline: String = tileData.configValue(FINISH_HEADLINE).orEmpty()
    val finishImage: String = tileData.configValue(FINISH_IMAGE).orEmpty()
    val finishDescription: String = tileData.configValue(FINISH_DESCRIPTION).orEmpty()
    val finishButton: String = tileData.configValue(FINISH_BUTTON).orEmpty()

    companion object Keys {
        private const val FINISH_NAV = "finishNav"
        private const val FINISH_HEADLINE = "finishHeadline"
        private const val FINISH_IMAGE = "finishImage"
        private const val FINISH_DESCRIPTION = "finishDescription"
        private const val FINISH_BUTTON = "finishButton"
    }
}
