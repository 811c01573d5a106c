package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

/**
 * Visibility state of the logout menu item.
 */
internal data class LogoutMenuItemState(
		val isShown: Boolean,
)
