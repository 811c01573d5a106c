/*
 * Customer details sent in the customer field of an OrderBody.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

/**
 * Every field has a default, so callers can supply just some of them.
 */
data class OrderCustomer(
    val gender: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val street: String = "",
    val houseNo: String = "",
    val zip: String = "",
    val city: String = "",
    val countryCode: String = "",
    val dateOfBirth: Long = 0,
    val email: String = "",
)
