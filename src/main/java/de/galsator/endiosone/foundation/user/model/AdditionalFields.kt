/*
 * Holds optional extra profile flags, where null means the value is not set.
 */
package de.galsator.endiosone.foundation.user.model

data class AdditionalFields(
    var customerIsCardOwner: Boolean? = null
)
