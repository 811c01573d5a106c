/*
 * Wraps a login-dependent post request together with an operation name that defaults to
 * LOGINDEPENDENTUSER.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersLoginDependentBody(
    val requestOperation: String = "LOGINDEPENDENTUSER",
    val loginDependentUserPostRequest: OneWidgetOffersLoginDependentPostRequest
)
