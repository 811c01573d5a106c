/*
 * Converts between the lottery network models and the domain models. The participate and status
 * responses become domain results field for field. A participation model from the domain becomes
 * the request body sent to the server. These mappings add no checks, defaults or transformations
 * beyond copying each field, so nulls in a response pass straight into the result.
 */
package de.galsator.oneWidgetLottery.data.network.mapping

import de.galsator.endiosone.foundation.components.DeviceComponent
import de.galsator.oneWidgetLottery.data.network.model.CheckLotteryStatusResponse
import de.galsator.oneWidgetLottery.data.network.model.ParticipateInLotteryRequest
import de.galsator.oneWidgetLottery.data.network.model.ParticipateInLotteryResponse
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryModel
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryResult
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusResult

fun ParticipateInLotteryResponse.toDomainModel(): ParticipateInLotteryResult {
    return ParticipateInLotteryResult(
        success = success,
        error = error
    )
}

/**
 * The non-null lotteryStatus is passed through unchanged along with the optional success, error
 * and message.
 */
fun CheckLotteryStatusResponse.toDomainModel(): CheckLotteryStatusResult {
    return CheckLotteryStatusResult(
        success = success,
        error = error,
        message = message,
        lotteryStatus = lotteryStatus
    )
}

/**
 * deviceId comes from DeviceComponent at call time, not from the model, so the same model built on
 * another device yields a different request.
 */
fun ParticipateInLotteryModel.toRequestBody(): ParticipateInLotteryRequest {
    return ParticipateInLotteryRequest(
        answerToQuestion = answerToQuestion,
        salutation = salutation,
        firstname = firstName,
        lastname = lastName,
        email = email,
        phonenumber = phoneNumber,
        street = street,
        streetnumber = streetNumber,
        zipCode = zipCode,
        city = city,
        customerID = customerId,
        birthday = birthday,
        conditionsOfParticipationAccepted = conditionsOfParticipationAccepted,
        privacyPolicyAccepted = privacyPolicyAccepted,
        marketingApprovalAccepted = marketingApprovalAccepted,
        deviceId = DeviceComponent.deviceId,
        widgetId = widgetId
    )
}
