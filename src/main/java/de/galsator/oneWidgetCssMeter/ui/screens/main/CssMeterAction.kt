/*
 * Three singleton actions: check or store the visited flag, and check login.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.main

sealed class CssMeterAction {
    object CheckUserVisited : CssMeterAction()
    object StoreUserVisited : CssMeterAction()
    object CheckUserLoggedIn : CssMeterAction()
}
