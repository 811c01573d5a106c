/*
 * Reports a participation outcome; both fields default to null when unset.
 */
package de.galsator.oneWidgetLottery.domain.model.participate

data class ParticipateInLotteryResult(
    val success: Boolean? = null,
    val error: String? = null
)
