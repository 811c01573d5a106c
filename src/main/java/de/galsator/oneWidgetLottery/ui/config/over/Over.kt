/*
 * Reads the post-lottery headline, image and description from the tile config at construction,
 * with absent keys becoming empty strings. It converts these values into a SingleScreenConfig.
 */
package de.galsator.oneWidgetLottery.ui.config.over

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig

class Over(tileData: TileData) {

    companion object {
        private const val POST_LOTTERY_TITLE = "postLotteryHeadline"
        private const val POST_LOTTERY_IMAGE = "postLotteryImage"
        private const val POST_LOTTERY_DESCRIPTION = "postLotteryDescription"
    }

    val overTitle = tileData.configValue(POST_LOTTERY_TITLE) ?: ""

    val overImage = tileData.configValue(POST_LOTTERY_IMAGE) ?: ""

    val overDescription = tileData.configValue(POST_LOTTERY_DESCRIPTION) ?: ""

    /**
     * Maps the fields one to one and adds a fixed German defaultTitle. The headline stays empty
     * when postLotteryHeadline was absent.
     */
    fun toSingleScreenConfig(): SingleScreenConfig =
        SingleScreenConfig(
            headline = overTitle,
            image = overImage,
            description = overDescription,
            analyticsName = "Gewinnspiel bereits beendet"
        )
}
