/*
 * Result with a success flag, a message, an error defaulting to null, and a DependentUser list
 * that has no default and must always be passed.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser

data class OneWidgetOffersGetDependentResponse(
    val success: Boolean,
    val message: String,
    val error: String? = null,
    val dependentUsers: List<DependentUser>
)
