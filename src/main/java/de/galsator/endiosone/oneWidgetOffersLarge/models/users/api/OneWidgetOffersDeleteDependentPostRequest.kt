/*
 * Payload for deleting a dependent, given by code and deletedBy, which both default to empty
 * strings.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersDeleteDependentPostRequest(
    val code: String = "",
    val deletedBy: String = ""
)
