/*
 * German display labels for screens, dialogs and user contexts, grouped by kind. Each is a
 * compile-time string constant, so its value is copied into every caller when compiled, and
 * callers must be rebuilt after a change. Call sites compare or record these strings exactly, so
 * even a change in case or spacing makes a different label.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

object AnalyticsConstants {
    //Screens
    const val SUCCESS_SCREEN_NAME = "Karte erfolgreich hinzugefügt"
    const val CARD_SCREEN_NAME = "Kundenkarte"
    const val ADD_CARD_SCREEN_NAME = "Tutorial"
    const val SCAN_CARD_SCREEN_NAME = "Karte per Scan hinzufügen"
    const val ADD_CARD_MANUAL_SCREEN_NAME = "Karte Manuell hinzufügen"
    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val HISTORY_SCREEN_NAME = "Historie"

    //Dialogs
    const val DELETE_CARD_DIALOG_NAME = "Karte löschen?"

    //Contexts
    const val CONTEXT_NAME_SCAN = "Scan"
    const val CONTEXT_NAME_MANUAL = "Manuell"
    /**
     * Kept apart from CONTEXT_NAME_MANUAL so that manual entry reached from the scan view can be
     * told apart from manual entry chosen directly.
     */
    const val CONTEXT_NAME_MANUAL_FROM_SCAN = "Manuell von Scanview"
    const val CONTEXT_NAME_REQUEST_CARD = "Karte beantragen"
    const val CONTEXT_NAME_DELETE_CARD = "Karte löschen"
    const val CONTEXT_NAME_DONT_DELETE_CARD = "Karte nicht löschen"
    const val CONTEXT_NAME_ERROR_DELETE_CARD = "Fehler: Löschen der Karte fehlgeschlagen"
    const val CONTEXT_NAME_ERROR_MANUAL = "Fehler: Manuelles hinzufügen"
    const val CONTEXT_NAME_ERROR_SCAN = "Fehler: QR-Code nicht erkannt"
    const val CONTEXT_NAME_CAPTURE = "Erfassung"
    const val CONTEXT_NAME_CONTACT_SUPPORT = "Kundenservice kontaktiert"
    const val CONTEXT_NAME_CARD_DEACTIVATED = "Fehler: Karte deaktiviert"
}
