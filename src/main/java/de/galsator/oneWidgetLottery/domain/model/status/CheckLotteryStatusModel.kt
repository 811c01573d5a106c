/*
 * Identifies which lottery to check the status of, for which device.
 */
package de.galsator.oneWidgetLottery.domain.model.status

data class CheckLotteryStatusModel(val lotteryId: Long, val deviceId: String)
