/*
 * Callback contract for receiving a new toolbar title.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.main

interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
