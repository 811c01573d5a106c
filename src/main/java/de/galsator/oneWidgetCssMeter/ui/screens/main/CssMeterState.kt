/*
 * Singleton states: Idle, then visited-or-not and logged-in-or-out outcomes, each as its own pair.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.main

sealed class CssMeterState {
    object Idle : CssMeterState()

    object UserNotVisited : CssMeterState()
    object UserVisited : CssMeterState()

    object UserLoggedIn : CssMeterState()
    object UserLoggedOut : CssMeterState()
}
