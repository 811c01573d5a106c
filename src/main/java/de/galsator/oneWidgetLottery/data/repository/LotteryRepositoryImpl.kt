package de.galsator.oneWidgetLottery.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.oneWidgetLottery.data.network.api.LotteryAPI
import de.galsator.oneWidgetLottery.data.network.model.CheckLotteryStatusResponse
import de.galsator.oneWidgetLottery.data.network.model.ParticipateInLotteryResponse
import de.galsator.oneWidgetLottery.data.network.mapping.toDomainModel
import de.galsator.oneWidgetLottery.data.network.mapping.toRequestBody
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryModel
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryResult
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusModel
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusResult
import de.galsator.oneWidgetLottery.domain.repository.LotteryRepository
import kotlinx.coroutines.withContext

class LotteryRepositoryImpl(
    private val client: LotteryAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : LotteryRepository {

    override suspend fun checkLotteryStatus(
        model: CheckLotteryStatusModel
    ): DomainResult<CheckLotteryStatusResult> {
        // Work moves to the io() context, and the caller suspends until the call and mapping
        // finish.
        return withContext(coroutineContextProvider.io()) {
            // The first lambda converts the API response to the domain result, and the trailing
            // lambda makes the request.
            executeSafe(
                CheckLotteryStatusResponse::toDomainModel
            ) {
                // Only lotteryId and deviceId from the model are sent.
                client.checkLotteryStatus(
                    model.lotteryId,
                    model.deviceId
                )
            }
        }

    }

    override suspend fun participateInLottery(
        lotteryId: Long,
        model: ParticipateInLotteryModel
    ): DomainResult<ParticipateInLotteryResult> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe(
                ParticipateInLotteryResponse::toDomainModel
            ) {
                // Here the id arrives as a separate parameter, and the model becomes the request
                // body.
                client.participateInLottery(
                    lotteryId,
                    model.toRequestBody()
                )
            }
        }
    }
}
