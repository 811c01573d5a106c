/*
 * A callback through which a screen passes a new toolbar title to its host.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui

interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
