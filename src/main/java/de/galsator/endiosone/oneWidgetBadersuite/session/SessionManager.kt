/*
 * Defines how the widget stores its user token, logs out, and works out its login status with or
 * without single sign-on.
 */
package de.galsator.endiosone.oneWidgetBadersuite.session

interface SessionManager {

    fun setWidgetUserToken(token: String)

    fun getWidgetUserToken(): String?

    fun logOutWidgetUser()

    fun getUserSessionStatus(ssoLogin: Boolean): SessionStatus

    fun isUserLoggedInWith(status: SessionStatus, ssoLogin: Boolean): Boolean
}
