/*
 * Callback contract for anything that receives a new toolbar title string.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui

interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
