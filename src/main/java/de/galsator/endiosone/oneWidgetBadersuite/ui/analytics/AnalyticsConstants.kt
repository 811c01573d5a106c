/*
 * Holds fixed German label strings in three groups by prefix: screen names for each step of the
 * ticket flow and its error and login screens, context names for pickers, dialogs and calendars
 * shown within a screen, and context details for the login or guest choice.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.analytics

object AnalyticsConstants {

    /**
     * Being const, each value is copied into calling code at compile time, so an edit only takes
     * effect where callers are rebuilt.
     */
    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val SELECT_DATE_SCREEN_NAME = "Auswahl Datum"
    const val SELECT_POOL_SCREEN_NAME = "Auswahl Bad"
    const val SELECT_TICKET_SCREEN_NAME = "Ticketauswahl"
    const val PERSONAL_DATA_SCREEN_NAME = "Persönliche Daten"
    const val WAITING_SCREEN_NAME = "Zahlung in Bearbeitung"
    const val PAYMENT_SCREEN_NAME = "Webview: Zahlung"
    const val SUCCESS_SCREEN_NAME = "Zahlung erfolgreich"
    const val PENDING_SCREEN_NAME = "Zahlung ausstehend"
    const val PAYMENT_ERROR_SCREEN_NAME = "Zahlung fehlgeschlagen"
    const val GENERIC_ERROR_SCREEN_NAME = "Fehler: Generisch"
    const val NO_DATES_ERROR_SCREEN_NAME = "Fehler: Keine Tickets in nächster Zeit"
    const val NO_TICKETS_ERROR_SCREEN_NAME = "Fehler: Tickets ausverkauft"
    const val PURCHASED_TICKETS_SCREEN_NAME = "Erworbene Tickets Overview"
    const val TICKET_DETAIL_SCREEN_NAME = "Erworbene Tickets Details"
    const val LOGIN_SCREEN_NAME = "Login"

    const val CONTEXT_NAME_TARIFF_INFO = "Tarif Details"
    const val CONTEXT_NAME_NUMBER_OF_TICKETS = "Ticket Anzahl"
    const val CONTEXT_NAME_SALUTATION_CHOICE = "Anrede"
    const val CONTEXT_NAME_COUNTRY_CHOICE = "Länderliste"
    const val CONTEXT_NAME_TYPE_OF_BUYER = "Art des Käufers"
    const val CONTEXT_NAME_CALENDAR_BIRTHDAY_CHOICE = "Kalender: Geburtsdatum"
    const val CONTEXT_NAME_CALENDAR_DATE_CHOICE = "Kalender: Datumswahl"
    const val CONTEXT_NAME_WAITING_DIALOG = "Wartedialog"

    /**
     * These two values tell the login button apart from the guest button, so they must stay
     * distinct strings.
     */
    const val CONTEXT_DETAILS_LOGIN_BUTTON = "registrierter User"
    const val CONTEXT_DETAILS_GUEST_BUTTON = "Gast"
}
