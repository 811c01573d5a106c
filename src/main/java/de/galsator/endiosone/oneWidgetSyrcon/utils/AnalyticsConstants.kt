/*
 * String constants for analytics labels: the first group names screens and a dialog, the second
 * names contexts such as how a card was added, error states and delete choices.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

object AnalyticsConstants {

    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val ADD_CARD_SCREEN_NAME = "Tutorial"
    const val ADD_CARD_MANUAL_SCREEN_NAME = "Karte Manuell hinzufügen"
    const val SCAN_CARD_SCREEN_NAME = "Karte per Scan hinzufügen"
    const val SUCCESS_SCREEN_NAME = "Karte erfolgreich hinzugefügt"
    const val CARD_SCREEN_NAME = "Kundenkarte"
    const val HISTORY_SCREEN_NAME = "Historie"
    const val DELETE_CARD_DIALOG_NAME = "Karte löschen?"


    /**
     * These are const values, so editing one changes the recorded label everywhere the constant is
     * referenced.
     */
    const val CONTEXT_NAME_SCAN = "Scan"
    const val CONTEXT_NAME_MANUAL = "Manuell"
    const val CONTEXT_NAME_CAPTURE = "Erfassung"
    const val CONTEXT_NAME_CARD_DEACTIVATED = "Fehler: Karte deaktiviert"
    const val CONTEXT_NAME_REQUEST_CARD = "Karte beantragen"
    const val CONTEXT_NAME_CONTACT_SUPPORT = "Kundenservice kontaktiert"
    const val CONTEXT_NAME_ERROR_MANUAL = "Fehler: Manuelles hinzufügen"
    const val CONTEXT_NAME_DELETE_CARD = "Karte löschen"
    const val CONTEXT_NAME_DONT_DELETE_CARD = "Karte nicht löschen"
    const val CONTEXT_NAME_MANUAL_FROM_SCAN = "Manuell von Scanview"
}
