/*
 * String constants for screen names, plus one consent decision key with its accepted and denied
 * values.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.utils

object AnalyticsConstants {
    const val SETTINGS_SCREEN_NAME = "Einwilligungseinstellungen"
    const val SUMMARY_SCREEN_NAME = "Zusammenfassung"
    const val ERROR_SCREEN_NAME = "Fehler"
    const val SUCCESS_SCREEN_NAME = "Einwilligungsentscheidung gespeichert"
    const val WEBVIEW_SCREEN_NAME = "Webview"

    const val SETTINGS_DECISION_NAME = "Einwilligungsentscheidung"
    const val SETTINGS_DECISION_ACCEPTED = "zugestimmt"
    const val SETTINGS_DECISION_DENIED = "abgelehnt"
}
