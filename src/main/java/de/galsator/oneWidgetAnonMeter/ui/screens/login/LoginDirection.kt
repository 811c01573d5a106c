/*
 * Navigation direction with action id zero and an empty argument bundle; all instances are equal
 * and share one hash code.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.login

import android.os.Bundle
import androidx.navigation.NavDirections

private const val LOGIN_ACTION_ID = 0

class LoginDirection : NavDirections {
    override val actionId = LOGIN_ACTION_ID

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is LoginDirection

    override fun hashCode(): Int = actionId
}
