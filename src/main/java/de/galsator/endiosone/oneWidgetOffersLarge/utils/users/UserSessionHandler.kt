/*
 * Works out the current session state, checking the main user login first, so a dependent code is
 * ignored while the main user is logged in.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.utils.users

import de.galsator.endiosone.foundation.components.UserComponent

object UserSessionHandler {
    var dependentUserCode: String? = ""

    fun getUserSessionStatus() =
        when {
            UserComponent.userService.isLoggedIn() -> UserSessionStatus.LOGGED_IN_MAIN
            dependentUserLoggedIn() -> UserSessionStatus.LOGGED_IN_DEPENDENT
            else -> UserSessionStatus.NOT_LOGGED_IN
        }

    fun logOutDependentUser() {
        dependentUserCode = ""
    }

    /**
     * Null and empty both count as no dependent session.
     */
    private fun dependentUserLoggedIn() = !dependentUserCode.isNullOrEmpty()
}
