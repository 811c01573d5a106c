/*
 * Holds which login options the welcome screen should offer.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.welcome

data class LoginOptionsViewState(
    val showGuest: Boolean,
    val ssoLogin: Boolean,
    val widgetLogin: Boolean
)
