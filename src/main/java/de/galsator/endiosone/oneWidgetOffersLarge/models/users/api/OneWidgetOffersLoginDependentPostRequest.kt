/*
 * Carries a single code string for the login-dependent request, empty by default.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersLoginDependentPostRequest(
    val code: String = ""
)
