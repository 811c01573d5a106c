/*
 * Keeps the widget's user token in OnePreferences under a fixed key and derives the session status
 * from it. When ssoLogin is set, it asks the foundation user service instead. Every preference
 * access goes through a safe call, so a null onePreferences turns writes and removals into no-ops
 * and makes reads return null.
 */
package de.galsator.endiosone.oneWidgetBadersuite.session

import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.preferences.OnePreferences

class SessionManagerImpl(
    val onePreferences: OnePreferences?
) : SessionManager {

    private companion object {
        const val PREF_TOKEN_KEY = "user_token_key"
    }

    var isGuest: Boolean = false

    override fun setWidgetUserToken(token: String) {
        onePreferences?.setString(PREF_TOKEN_KEY , token )
    }

    override fun getWidgetUserToken(): String? {
        // Passes an empty string as the default. getUserSessionStatus treats an empty string the
        // same as null, so either one reads as not logged in.
        return onePreferences?.getString(PREF_TOKEN_KEY, "")
    }

    override fun getUserSessionStatus(ssoLogin: Boolean): SessionStatus {
        // With ssoLogin, only the foundation user service decides and any stored widget token is
        // ignored. Without it, only the presence of the token counts: for example, "" gives
        // NOT_LOGGED_IN.
        return if (ssoLogin) {
            if (UserComponent.userService.isLoggedIn()) {
                SessionStatus.LOGGED_IN_FOUNDATION
            } else {
                SessionStatus.NOT_LOGGED_IN
            }
        } else {
            val token = getWidgetUserToken()
            if (token.isNullOrEmpty()) {
                SessionStatus.NOT_LOGGED_IN
            } else {
                SessionStatus.LOGGED_IN_WIDGET
            }
        }
    }

    /**
     * Recomputes the current status and compares it with the requested one. As a result,
     * LOGGED_IN_WIDGET can only match when ssoLogin is false, and LOGGED_IN_FOUNDATION only when
     * it is true.
     */
    override fun isUserLoggedInWith(status: SessionStatus, ssoLogin: Boolean): Boolean =
        when (status) {
            SessionStatus.NOT_LOGGED_IN -> false
            SessionStatus.LOGGED_IN_WIDGET -> this.getUserSessionStatus(ssoLogin) == SessionStatus.LOGGED_IN_WIDGET
            SessionStatus.LOGGED_IN_FOUNDATION -> this.getUserSessionStatus(ssoLogin) == SessionStatus.LOGGED_IN_FOUNDATION
        }


    override fun logOutWidgetUser() {
        onePreferences?.remove(PREF_TOKEN_KEY)
    }

}
