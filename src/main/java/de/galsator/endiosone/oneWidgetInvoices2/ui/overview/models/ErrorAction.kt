/*
 * Holds an optional error message for the overview to show.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models

data class ErrorAction(val message: String?)
