/*
 * The personal-data form as entered or prefilled: each field's text and the three agreement
 * switches (null when the agreement is not shown). Filled positionally by PersonalDataFragment.
 */
package de.galsator.oneWidgetLottery.ui.viewstates

data class PersonalDataState(
    val gender: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val street: String? = null,
    val number: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val customerID: String? = null,
    val conditionsOfParticipationAccepted: Boolean? = null,
    val privacyPolicyAccepted: Boolean? = null,
    val marketingApprovalAccepted: Boolean? = null
)
