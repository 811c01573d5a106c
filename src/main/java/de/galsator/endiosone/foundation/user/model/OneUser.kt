/*
 * Mutable profile model that serves as both the response of the profile GET and the body of the
 * profile PATCH; every field is nullable and defaults to null.
 */
package de.galsator.endiosone.foundation.user.model

data class OneUser(
    var userId: Int? = null,
    var userIdentifier: String? = null,
    var customerNumber: String? = null,
    var salutation: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var profileImageUrl: String? = null,
    var email: String? = null,
    var birthDate: Long? = null,
    var lastLoginDate: Long? = null,
    var street: String? = null,
    var houseNumber: String? = null,
    var zipCode: String? = null,
    var city: String? = null,
    var customerRank: Int? = null,
    var additionalFields: AdditionalFields? = null,
)
