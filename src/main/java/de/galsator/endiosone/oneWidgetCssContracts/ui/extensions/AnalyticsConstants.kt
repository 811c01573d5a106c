/*
 * Holds compile-time string constants that name analytics contexts, screens, dialog outcomes and
 * containers. The values are German display text, so renaming one changes the tracked name.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.extensions

object AnalyticsConstants {
    // Namen der Contexte
    const val CONTEXT_NAME_LOADING_ERROR = "Fehler beim Laden"

    // Namen der Seiten
    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val LOGIN_SCREEN_NAME = "Login"
    const val MENU_SCREEN_NAME = "Menü"
    const val PDF_OVERVIEW_SCREEN_NAME = "Übersicht: Dokumente"
    const val SELECT_CONTRACT_SCREEN_NAME = "Auswahl: Vertrag"
    const val CONTRACT_OVERVIEW_SCREEN_NAME = "Vertragsdetails"
    const val CONTRACT_DETAIL_SCREEN_NAME = "Preisdetails"
    const val MAP_SCREEN_NAME = "Auswahl: Adresse (Karte)"

    const val CONTEXT_NAME_WEBVIEW = "Webview"

    // Abschlagsdialog und sonstige Dialoge
    const val CONTEXT_NAME_DIALOG_OK = "Abschlagsanpassung gewünscht"
    const val CONTEXT_NAME_DIALOG_CANCEL = "Keine Abschlagsanpassung gewünscht"

    const val CONTEXT_NAME_CONTRACT_TYPE = "Versorgungsart"

    // Namen der Container
    const val CONTEXT_NAME_EDIT_BILLING_DIALOG = "Abschlag anpassen"
    const val BUDGET_BILLING_WIDGET_NAME = "CSS Abschlag"
}
