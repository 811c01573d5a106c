/*
 * Status strings for a lottery, presumably compared against the lotteryStatus string in
 * CheckLotteryStatusResult.
 */
package de.galsator.oneWidgetLottery.domain.model.status

object LotteryStatus {
    const val PARTICIPATED = "PARTICIPATED"
    const val NOT_STARTED = "NOTSTARTET"
    const val READY = "READY"
    const val FINISHED = "FINISHED"
    const val NO_LOTTERY = "NOLOTTERY"
}
