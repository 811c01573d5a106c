/*
 * Holds the finish headline, description and image, read from the tile config at construction.
 * Absent keys become empty strings. It maps these values onto a SingleScreenConfig.
 */
package de.galsator.oneWidgetLottery.ui.config.finish

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig

class Finish(tileData: TileData) {

    companion object {
        private const val FINISH_HEADLINE = "finishHeadline"
        private const val FINISH_DESCRIPTION = "finishDescription"
        private const val FINISH_IMAGE = "finishImage"
    }

    val title = tileData.configValue(FINISH_HEADLINE) ?: ""

    val description = tileData.configValue(FINISH_DESCRIPTION) ?: ""

    val image = tileData.configValue(FINISH_IMAGE) ?: ""

    /**
     * Passes a fixed German defaultTitle along with the headline, which is empty when
     * finishHeadline was missing.
     */
    fun toSingleScreenConfig(): SingleScreenConfig =
        SingleScreenConfig(
            headline = title,
            image = image,
            description = description,
            analyticsName = "Teilnahme erfolgreich"
        )

}
