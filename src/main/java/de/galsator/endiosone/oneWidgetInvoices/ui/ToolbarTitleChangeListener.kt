/*
 * Implemented by the invoices activity so that its fragments can set the toolbar title.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui

interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
