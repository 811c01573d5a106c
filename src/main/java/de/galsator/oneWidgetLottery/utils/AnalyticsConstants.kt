/*
 * Holds fixed German-language labels, grouped by name prefix: screen names for each lottery step,
 * names of the consent documents, content kinds such as webview and PDF, a general error name, and
 * context names and details for user interactions. Being compile-time constants, the values are
 * inlined wherever they are used.
 */
package de.galsator.oneWidgetLottery.utils

object AnalyticsConstants {
    /**
     * Screen names, one per lottery step or end state.
     */
    const val LOGIN_SCREEN_NAME = "Login"
    const val PERSONAL_DATA_SCREEN_NAME = "Persönliche Daten"
    const val PRIZE_OVERVIEW_SCREEN_NAME = "Übersicht: Gewinne"
    const val QUESTION_SCREEN_NAME = "Gewinnspielfrage"
    const val FINISH_SCREEN_NAME = "Teilnahme erfolgreich"
    const val LOTTERY_OVER_SCREEN_NAME = "Gewinnspiel bereits beendet"
    const val LOTTERY_NOT_STARTED_SCREEN_NAME = "Gewinnspiel noch nicht gestartet"

    /**
     * Labels for the three consent items shown in the personal-data step.
     */
    const val MARKETING_OPTION = "Marketing Opt-In"
    const val PRIVACY_POLICY = "Datenschutzbestimmungen"
    const val CONDITIONS_OF_PARTICIPATION = "Teilnahmebedingungen"

    const val WEBVIEW = "Webview"

    const val PDF = "PDF"

    const val CONTRACT_NAME_GENERAL_ERROR = "Genereller Fehler"

    const val FREE_TEXT = "Freitext"

    /**
     * The detail constants describe the kind of input; the name constants describe the interaction
     * or dialog.
     */
    const val CONTEXT_DETAIL_SINGLE_CHOICE = "Single-Choice-Auswahl"
    const val CONTEXT_DETAIL_FREE_TEXT_ENTRY = "Freitexteingabe"
    const val CONTEXT_NAME_DONT_PARTICIPATE = "Teilnahme an Gewinnspiel abgebrochen"
    const val CONTEXT_NAME_CANCEL_PARTICIPATION = "Teilnahme abbrechen?"
    const val CONTEXT_NAME_PARTICIPATION_COMPLETED = "Gewinnspielteilnahme abgeschlossen"
    const val CONTEXT_NAME_SALUTATION = "Auswahl: Anrede"
    const val CONTEXT_NAME_CALENDER = "Kalender"
    const val CONTEXT_NAME_WEBVIEW_LOTTERY_INFO = "Webview Gewinnspielinfos"
    /**
     * Ends in a colon and a space, unlike every other value here, so it reads as a prefix rather
     * than a complete name.
     */
    const val CONTEXT_NAME_APPROVAL = "Zustimmung: "
}
