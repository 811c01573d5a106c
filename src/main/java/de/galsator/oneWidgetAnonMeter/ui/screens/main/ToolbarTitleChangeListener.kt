/*
 * Callback for code that must react when the toolbar title text changes.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.main

internal interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
