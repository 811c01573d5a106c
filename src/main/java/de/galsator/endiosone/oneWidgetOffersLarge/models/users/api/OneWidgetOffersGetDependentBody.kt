/*
 * Request wrapper whose operation field defaults to GETDEPENDENTUSER, so callers supply only the
 * nested request.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersGetDependentBody(
    val requestOperation: String = "GETDEPENDENTUSER",
    val getDependentUserPostRequest: OneWidgetOffersGetDependentPostRequest
)
