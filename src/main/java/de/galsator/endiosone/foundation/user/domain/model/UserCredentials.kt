/*
 * Pairs a string key with a value of any type, and that value may be null.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class UserCredentials(
    val key: String,
    val value: Any?
)
