/*
 * Result holding a success flag, a message and an error that defaults to null.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersDeleteDependentResponse(
    val success: Boolean,
    val message: String,
    val error: String? = null
)
