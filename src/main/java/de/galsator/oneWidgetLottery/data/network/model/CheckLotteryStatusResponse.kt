/*
 * Server answer to a lottery status check; only lotteryStatus is required.
 */
package de.galsator.oneWidgetLottery.data.network.model

data class CheckLotteryStatusResponse(
    val success: Boolean? = null,
    val error: String? = null,
    val message: String? = null,
    val lotteryStatus: String
)
