/*
 * Parses a lottery's id, title and start and end timestamps from the tile config at construction.
 * It also holds German-locale date and H:mm formatters, which the InfoKt extensions use to render
 * those timestamps.
 */
package de.galsator.oneWidgetLottery.ui.config.info

import de.galsator.endiosone.foundation.model.tile.TileData

import java.text.SimpleDateFormat
import java.util.Locale

class Info(tileData: TileData) {

    val lotteryDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)

    val lotteryTimeFormat = SimpleDateFormat("H:mm", Locale.GERMAN)

    companion object {
        private const val LOTTERY_ID = "lotteryId"
        private const val LOTTERY_TITLE = "lotteryTitle"
        private const val TIME_SPAN_START = "timeSpanStart"
        private const val TIME_SPAN_END = "timeSpanEnd"
    }

    /**
     * A missing or non-numeric value such as "12a" falls back to 0L.
     */
    val lotteryId = tileData.configValue(LOTTERY_ID)?.toLongOrNull() ?: 0L

    val lotteryTitle = tileData.configValue(LOTTERY_TITLE) ?: ""

    /**
     * The InfoKt formatters read this as epoch milliseconds, and the end time is handled the same
     * way. A value of 0L renders as the epoch instant.
     */
    val lotteryStartTime = tileData.configValue(TIME_SPAN_START)?.toLongOrNull() ?: 0L

    val lotteryEndTime = tileData.configValue(TIME_SPAN_END)?.toLongOrNull() ?: 0L

}
