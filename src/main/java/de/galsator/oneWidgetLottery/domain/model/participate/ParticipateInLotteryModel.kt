/*
 * Carries one lottery participation entry; only widgetId is required and every other field
 * defaults to null.
 */
package de.galsator.oneWidgetLottery.domain.model.participate

/**
 * zipCode is an Int, so leading zeros are lost; the consent flags can be null, which is distinct
 * from false.
 */
data class ParticipateInLotteryModel(
    val widgetId: Long,
    val answerToQuestion: String? = null,
    val salutation: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val zipCode: Int? = null,
    val city: String? = null,
    val customerId: String? = null,
    val birthday: String? = null,
    val conditionsOfParticipationAccepted: Boolean? = null,
    val privacyPolicyAccepted: Boolean? = null,
    val marketingApprovalAccepted: Boolean? = null,
)
