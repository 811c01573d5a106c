/*
 * Groups one person's registration data: identity, contact details, address, birthday and a
 * password with its confirmation.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

/**
 * Title, phone, mobile, handicap and newsletter may be omitted or null; every other field must be
 * supplied.
 */
data class RegisterBody(
    val gender: String,
    val title: String? = "",
    val lastName: String,
    val firstName: String,
    val email: String,
    val phone: String? = "",
    val mobile: String? = "",
    val birthday: Long,
    val handicap: String? = "",
    val newsletter: Boolean? = false,
    val street: String,
    val houseNo: String,
    val zip: String,
    val city: String,
    val countryCode: String,
    val password: String,
    val passwordConfirmation: String
)
