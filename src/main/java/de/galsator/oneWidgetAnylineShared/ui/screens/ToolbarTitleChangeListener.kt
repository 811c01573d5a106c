/*
 * Callback through which a screen hands its toolbar title to its host.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens

interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
