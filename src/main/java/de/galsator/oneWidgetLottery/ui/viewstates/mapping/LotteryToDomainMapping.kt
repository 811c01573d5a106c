/*
 * Builds the participation model for the domain layer from the lottery view state. The question
 * answer, every personal-data field and the three consent flags are copied one-to-one. The caller
 * supplies the widget id, because the view state does not hold it.
 */
package de.galsator.oneWidgetLottery.ui.viewstates.mapping

import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryModel
import de.galsator.oneWidgetLottery.ui.viewstates.LotteryViewState

/**
 * Only the postal code is transformed. A null zip code stays null through the safe call; any other
 * value is converted with toInt. All remaining fields pass through unchanged.
 */
fun LotteryViewState.toDomainModel(widgetId: Long) = ParticipateInLotteryModel(
    widgetId = widgetId,
    answerToQuestion = questionState.answer,
    salutation = personalDataState.gender,
    firstName = personalDataState.firstName,
    lastName = personalDataState.lastName,
    email = personalDataState.email,
    phoneNumber = personalDataState.phone,
    street = personalDataState.street,
    streetNumber = personalDataState.number,
    zipCode = personalDataState.zipCode?.toInt(),
    city = personalDataState.city,
    customerId = personalDataState.customerID,
    birthday = personalDataState.birthday,
    conditionsOfParticipationAccepted = personalDataState.conditionsOfParticipationAccepted,
    privacyPolicyAccepted = personalDataState.privacyPolicyAccepted,
    marketingApprovalAccepted = personalDataState.marketingApprovalAccepted
)
