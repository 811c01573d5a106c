/*
 * Actions the register view model asks its view to perform.
 */
package de.galsator.endiosone.foundation.auth.ui.register

sealed class ViewAction {
    data class ShowWebForgotPassword(val url: String) : ViewAction()
}
