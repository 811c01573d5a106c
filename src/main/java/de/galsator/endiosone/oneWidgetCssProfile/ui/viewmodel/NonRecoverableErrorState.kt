package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

/**
 * A non-recoverable error state.
 */
internal data class NonRecoverableErrorState(val count: Int)
