/*
 * Carries one lottery entry: the answer, contact and address details, consent flags, and device
 * and widget identifiers.
 */
package de.galsator.oneWidgetLottery.data.network.model

/**
 * Every field defaults to null, so callers can name only what they have, such as
 * ParticipateInLotteryRequest(email = x, widgetId = 5L). zipCode is an Int, not text.
 */
data class ParticipateInLotteryRequest(
    val answerToQuestion: String? = null,
    val salutation: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val phonenumber: String? = null,
    val street: String? = null,
    val streetnumber: String? = null,
    val zipCode: Int? = null,
    val city: String? = null,
    val customerID: String? = null,
    val birthday: String? = null,
    val conditionsOfParticipationAccepted: Boolean? = null,
    val privacyPolicyAccepted: Boolean? = null,
    val marketingApprovalAccepted: Boolean? = null,
    val deviceId: String? = null,
    val widgetId: Long? = null
)
