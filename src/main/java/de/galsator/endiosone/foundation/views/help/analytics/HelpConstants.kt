/*
 * Screen names for help analytics; the list and detail names are built from the shared base name
 * by string templates.
 */
package de.galsator.endiosone.foundation.views.help.analytics

object HelpConstants {

    const val HELP_SCREEN_NAME = "Häufig gestellte Fragen"

    const val LIST_SCREEN_NAME = "$HELP_SCREEN_NAME - Übersicht"

    const val DETAIL_SCREEN_NAME = "$HELP_SCREEN_NAME - Detailansicht"

}
