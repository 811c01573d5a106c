/*
 * Status check outcome; only the lottery status string is required, other fields default to null.
 */
package de.galsator.oneWidgetLottery.domain.model.status

data class CheckLotteryStatusResult(
    val success: Boolean? = null,
    val error: String? = null,
    val message: String? = null,
    val lotteryStatus: String
)
