/*
 * Holds a private action id constant that only this file can see.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.login

private const val LOGIN_ACTION_ID = 0;
