/*
 * Result of creating a dependent, where error defaults to null and dependentUser must always be
 * present.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser

data class OneWidgetOffersCreateDependentResponse(
    val success: Boolean,
    val message: String,
    val error: String? = null,
    val dependentUser: DependentUser
)
