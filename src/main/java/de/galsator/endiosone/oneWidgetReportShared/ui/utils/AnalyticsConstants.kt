/*
 * Fixed German labels sent with analytics events, grouped into the report flow's screens, dialogs
 * and context values so that every caller reports the same place under the same name. Changing a
 * string here changes the label that every user of that constant sends.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.utils

object AnalyticsConstants {
      //  screen names
      const val INTRO_SCREEN_NAME = "Begrüßung"
      const val CATEGORY_VIEW_NAME = "Art der Störung"
      const val ADDRESS_SEARCH_VIEW_NAME = "Auswahl: Adresse (Suche)"
      const val SELECT_LOCATION_SCREEN_NAME = "Auswahl: Adresse (Karte)"
      const val PERSONAL_DATA_VIEW_NAME = "Persönliche Daten"
      const val SUMMARY_VIEW_NAME = "Zusammenfassung"
      const val DETAIL_VIEW_NAME = "Details zur Störung"
      //dialogs
      const val SUB_CATEGORY_PICKER_DIALOG_NAME = "Auswahl: Störungsart (Unterkategorie)"
      const val MEDIA_CHOOSER_DIALOG_NAME = "Upload-Optionen"
      const val FLEXIBLE_FILED_DIALOG_NAME = "Eingabe: Flexibles Feld"

      //context names
      const val CONTEXT_NAME_FORWARDED_TO_MAIL =  "Zu Mail weitergeleitet"
      const val CONTEXT_NAME_SELECTED_SUB_CATEGORY =  "Störungsart (Unterkategorie)"

      const val EDIT_REPORT_FINAL_SCREEN_NAME = "Meldung übermittelt"

      const val DEFAULT_DELAY = 5L
}
