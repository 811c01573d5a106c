/*
 * A navigation target with action id 0 and no arguments; every instance is equal to every other
 * and hashes to 0.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.login

import android.os.Bundle

import androidx.navigation.NavDirections

internal class LoginDirection : NavDirections {
    override val actionId: Int get() = 0
    override val arguments: Bundle get() = Bundle()
    override fun equals(other: Any?): Boolean = other is LoginDirection
    override fun hashCode(): Int {
        return actionId
    }
}
