/*
 * Collects German analytics labels as compile-time strings: screen names for the login, menu,
 * contract group, SEPA mandate, IBAN editing and explanation screens, plus CONTEXT_NAME_ values
 * describing what happened.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.utils

object AnalyticsConstants {

    const val LOGIN_SCREEN_NAME = "Login"
    const val MENU_SCREEN_NAME = "Menü"
    const val CONTRACT_SCREEN_NAME = "Übersicht: Vertragsgruppen"
    const val GET_GROUP_SCREEN_NAME = "Auswahl: Vertragsgruppen"
    const val DIRECT_DEBIT_SCREEN_NAME = "SEPA-Mandat Info"

    /**
     * Only the string values carry meaning outside the code, so renaming a constant is harmless
     * but editing its text alters the label.
     */
    const val CONTEXT_NAME_CREATED = "Erstellt"
    const val CONTEXT_NAME_EDITED = "Angepasst"
    const val IBAN_UPDATED_SCREEN_NAME = "Erfolgreich angepasst"
    const val IBAN_FAILED_SCREEN_NAME = "Fehler beim Anpassen"
    const val CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
    const val EDIT_IBAN_SCREEN_NAME = "Bankdaten anlegen"
    const val CONTEXT_NAME_CREATE_NEW_ACCOUNT = "Neues Konto anlegen"
    const val CONTEXT_NAME_NO_ADJUSTMENT = "Keine Anpassungen erlaubt"
    const val CONTEXT_NAME_BANK_DATA_ADJUSTED = "Bankdaten angepasst"
    const val CONTEXT_NAME_WEBVIEW_SEPA = "Webview SEPA"

    const val EXPLANATION_SCREEN_NAME = "Noch keine Daten"
}
