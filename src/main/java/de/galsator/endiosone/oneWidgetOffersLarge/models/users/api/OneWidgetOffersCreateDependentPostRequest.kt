/*
 * Payload for creating a dependent, where userId defaults to 0 and name defaults to empty.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersCreateDependentPostRequest(
    val userId: Int? = 0,
    val name: String = ""
)
