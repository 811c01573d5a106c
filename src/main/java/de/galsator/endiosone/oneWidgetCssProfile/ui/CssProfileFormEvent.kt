/*
 * Events that a CssProfileForm sends to its owner through the setViews callback.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui

sealed class CssProfileFormEvent {
    data object OnOpenDatePicker : CssProfileFormEvent()
    data object ValidateField : CssProfileFormEvent()
}
