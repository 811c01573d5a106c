/*
 * Holds the userId, which becomes 0 when no value is given.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersGetDependentPostRequest(
    val userId: Int = 0
)
