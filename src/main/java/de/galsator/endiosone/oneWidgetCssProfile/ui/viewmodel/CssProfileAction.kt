/*
 * Closed set of events for showing or hiding the logout menu item and for a non-recoverable error
 * having been shown.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

internal sealed class CssProfileAction {
	data object ShowLogoutMenuItem : CssProfileAction()
	data object HideLogoutMenuItem : CssProfileAction()

	data object NonRecoverableErrorShown : CssProfileAction()
}
