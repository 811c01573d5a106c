/*
 * Holds fixed German labels that name screens and contexts, with one context per error case from
 * campaign timing through code limits to a generic fallback. All are compile-time constants, so
 * each use site gets the literal inlined.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.analytics

object AnalyticsConstants {

    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val CONTEXT_NAME_WEB_VIEW_REDEMPTION = "Webseite: Einlösung"

    const val GENERATED_CODE_SCREEN_NAME = "Generierter Code"
    const val WEB_VIEW_SCREEN_NAME = "Info-Webseite"

    const val CONTEXT_NAME_PRE_CAMPAIGN_ERROR = "Fehler: Kampagne noch nicht gestartet"
    const val CONTEXT_NAME_POST_CAMPAIGN_ERROR = "Fehler: Kampagne bereits beendet"
    const val CONTEXT_NAME_OUT_OF_TIME_ERROR = "Fehler: Außerhalb der täglichen Teilnahmezeit"
    const val CONTEXT_NAME_CODE_LIMIT_ERROR = "Fehler: Keine Codes mehr in Kampagne"
    const val CONTEXT_NAME_INTERVAL_CODE_LIMIT_ERROR = "Fehler: Keine Codes mehr im Intervall"
    const val CONTEXT_NAME_INTERVAL_CODE_LIMIT_USER_ERROR =
        "Fehler: Keine Codes mehr für diesen Nutzer im Intervall"
    const val CONTEXT_NAME_GENERIC_ERROR = "Fehler: generisch"


}
