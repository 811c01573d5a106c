/*
 * Lottery data for the view models: the status of a lottery for this device, and taking part in it.
 * Implemented by LotteryRepositoryImpl over LotteryAPI.
 */
package de.galsator.oneWidgetLottery.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryModel
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryResult
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusModel
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusResult

interface LotteryRepository {
    suspend fun checkLotteryStatus(model: CheckLotteryStatusModel): DomainResult<CheckLotteryStatusResult>

    suspend fun participateInLottery(
        lotteryId: Long,
        model: ParticipateInLotteryModel
    ): DomainResult<ParticipateInLotteryResult>
}
