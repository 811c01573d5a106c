/*
 * Reads the pre-lottery headline, image and description from the tile config once, at
 * construction. Absent keys become empty strings. It converts these values into a
 * SingleScreenConfig.
 */
package de.galsator.oneWidgetLottery.ui.config.nostarted

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig

class NotStarted(tileData: TileData) {

    companion object {
        private const val PRE_LOTTERY_TITLE = "preLotteryHeadline"
        private const val PRE_LOTTERY_IMAGE = "preLotteryImage"
        private const val PRE_LOTTERY_DESCRIPTION = "preLotteryDescription"
    }

    val notStartedTitle = tileData.configValue(PRE_LOTTERY_TITLE) ?: ""

    val notStartedImage = tileData.configValue(PRE_LOTTERY_IMAGE) ?: ""

    val notStartedDescription = tileData.configValue(PRE_LOTTERY_DESCRIPTION) ?: ""

    /**
     * Maps the three fields one to one and adds a fixed German defaultTitle. The headline stays
     * empty if preLotteryHeadline was missing.
     */
    fun toSingleScreenConfig(): SingleScreenConfig =
        SingleScreenConfig(
            headline = notStartedTitle,
            image = notStartedImage,
            description = notStartedDescription,
            analyticsName = "Gewinnspiel noch nicht gestartet"
        )
}
