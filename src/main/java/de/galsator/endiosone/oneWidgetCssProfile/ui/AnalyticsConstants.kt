/*
 * Display names for analytics screens and contexts, kept as German text. Each screen constant
 * names one screen: login, general error, account-number choice, profile overview, update success
 * and update failure.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui

object AnalyticsConstants {

    const val LOGIN_SCREEN_NAME = "Login"
    const val GENERAL_ERROR_SCREEN_NAME = "Genereller Fehler"

    const val ACCOUNT_CONTENT_SCREEN_NAME = "Auswahl: Kundennummer"
    const val PROFILE_SCREEN_NAME = "Übersicht: Profildaten"

    const val SUCCESS_SCREEN_NAME = "Aktualisieren Erfolgreich"
    const val UPDATE_FAILURE_SCREEN_NAME = "Aktualisieren fehlgeschlagen"

    // Context
    const val CONTEXT_NAME_CALENDER = "Kalender"
    const val CONTEXT_NAME_PROFILE_DATE_UPDATED = "Profildaten aktualisiert"

}
