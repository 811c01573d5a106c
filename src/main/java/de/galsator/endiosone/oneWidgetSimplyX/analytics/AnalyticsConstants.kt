/*
 * Groups fixed analytics screen and context labels as compile-time constants, so call sites inline
 * them. The non-ASCII characters are written as Unicode escapes, which keeps each value the same
 * whatever encoding the source file is read with.
 */
package de.galsator.endiosone.oneWidgetSimplyX.analytics

object AnalyticsConstants {
    const val LOGIN_SCREEN_NAME = "Login"
    const val WEB_VIEW_SCREEN_NAME = "Registrierungs-Webseite"
    const val CARDS_POINTS_SCREEN_NAME = "Punkte\u00fcbersicht"
    const val ERROR_SCREEN_NAME = "Fehler"
    const val REDEEM_SCREEN_NAME = "Punkte Einl\u00f6sen & Sammeln"
    const val CONTEXT_NAME_NFC_ALLOW = "NFC erlauben?"
    const val CONTEXT_NAME_CARD_SELECTED = "Karte gew\u00e4hlt"
    const val CONTEXT_NAME_NO_NFC_AVAILABLE = "Kein NFC verf\u00fcgbar"
    const val CONTEXT_NAME_CARD_SELECTION = "Kartenauswahl"
}
