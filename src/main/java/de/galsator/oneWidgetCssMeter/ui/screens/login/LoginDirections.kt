/*
 * Holds a file-private login action id of zero, the value LoginDirection returns.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.login

private const val LOGIN_ACTION_ID = 0
