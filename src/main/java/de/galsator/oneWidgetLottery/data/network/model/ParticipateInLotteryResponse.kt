/*
 * Holds the server's reply to a participation request; only lotteryStatus is required.
 */
package de.galsator.oneWidgetLottery.data.network.model

data class ParticipateInLotteryResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val error: String? = null,
    val lotteryStatus: String,
)
