/*
 * German labels naming the widget's screens and its load-error dialog for analytics.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui

object AnalyticsConstants {
    const val CONTEXT_NAME_ERROR_DIALOG = "Fehler beim Laden"
    const val EMPTY_SCREEN_NAME = "Keine Rechnungen"
    const val INVOICE_LIST_SCREEN_NAME = "Liste: Rechnungen"
    const val INVOICE_OVERVIEW_SCREEN_NAME = "Auswahl: Vertragsgruppen"
    const val MENU_SCREEN_NAME = "Men\u00fc"
}
