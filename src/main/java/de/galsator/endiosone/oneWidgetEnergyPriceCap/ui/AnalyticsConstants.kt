/*
 * Holds the fixed screen, widget and dialog names that analytics events report, so every caller
 * sends the same text for the same screen or action.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui

object AnalyticsConstants {

    /**
     * These are plain strings. They can be passed as the name argument of
     * SessionViewModel.trackEvent, which forwards it as the event context.
     */
    const val HOW_TO_READ_GRAPH_SCREEN_NAME = "Onboarding 1"
    const val HOW_MUCH_I_SAVE_SCREEN_NAME = "Onboarding 2"
    const val CONTRACT_OVERVIEW_SCREEN_NAME = "Auswahl: Vertrag"
    const val METER_OVERVIEW_SCREEN_NAME = "Auswahl: Zähler"
    const val SUBSIDIZED_CONSUMPTION_SCREEN_NAME = "Festlegung Entlastungskontingent"
    const val METER_READING_WIDGET_NAME = "CSS Zählerstand"
    /**
     * The CONTEXT_NAME values label user actions and dialogs rather than whole screens.
     */
    const val CONTEXT_NAME_CANCEL = "Anpassung Entlastungskontingent gespeichert"
    const val CONTEXT_NAME_OK = "Anpassung Entlastungskontingent verworfen"
    const val CONTEXT_NAME_SAVE_CONSUMPTION_CONFIRMATION = "Entlastungskontingent speichern?"
    const val CONTEXT_NAME_CONTACT_PHONE = "Hotline kontaktiert"
    const val CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
    const val NO_DATA_SCREEN_NAME = "Keine aktuellen Zählerstände"
    const val PRICE_DETAIL_SCREEN_NAME = "Details: Preisbremse"
    const val DASHBOARD_SCREEN_NAME = "Preisdeckel Dashboard"
    const val MENU_SCREEN_NAME = "Menü"
    const val MONTH_SCREEN_NAME = "Übersicht: Monatsverbräuche"
    const val MAP_SCREEN_NAME = "Auswahl: Adresse (Karte)"
    const val CONTEXT_NAME_DISCLAIMER_DIALOG = "Disclaimer: Preisdeckel Berechnung"
}
