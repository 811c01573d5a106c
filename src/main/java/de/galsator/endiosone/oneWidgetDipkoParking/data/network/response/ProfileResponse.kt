/*
 * Holds a user profile as received from the network; every field is nullable, so any value the
 * response leaves out arrives as null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import java.util.Date

data class ProfileResponse(
    val userIdentifier: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val lastLoginDate: Date?,
    val birthDate: Date?,
    val city: String?,
    val houseNumber: String?,
    val salutation: String?,
    val street: String?,
    val zipCode: String?,
    val phone: String?,
    val objectHash: String?,
    val customerRank: Int?
)
