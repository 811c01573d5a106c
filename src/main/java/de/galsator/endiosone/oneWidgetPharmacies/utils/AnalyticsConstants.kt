/*
 * Holds fixed German context-name strings for the two map views, the minimized and full-screen
 * detail view, and a general error.
 */
package de.galsator.endiosone.oneWidgetPharmacies.utils

object AnalyticsConstants {
    // context names
    const val CONTEXT_NAME_PHARMACIES_SERVICES = "Kartenansicht: Apotheken"
    const val CONTEXT_NAME_EMERGENCY_SERVICES = "Kartenansicht: Notdienste"
    const val CONTEXT_NAME_DETAIL_VIEW_MINIMIZED = "Detailansicht: minimiert"
    const val CONTEXT_NAME_DETAIL_VIEW_FULL_SCREEN = "Detailansicht: Vollbild"
    const val CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
}
