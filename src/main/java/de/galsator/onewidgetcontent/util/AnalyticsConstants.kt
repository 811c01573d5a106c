/*
 * Holds fixed German label strings as compile-time constants: five screen names for the list, map,
 * detail and subcategory views, and one general error context name.
 */
package de.galsator.onewidgetcontent.util

object AnalyticsConstants {
    const val CATEGORIES_LIST_SCREEN_NAME = "Übersicht: Kategorien"
    const val CONTENT_ITEM_LIST_SCREEN_NAME = "Übersicht: Contenteinträge"
    const val CONTENT_ITEM_MAP_SCREEN_NAME = "Kartenansicht: Contenteinträge"
    const val DETAIL_VIEW_SCREEN_NAME = "Detailsansicht"
    const val SUB_CATEGORIES_SCREEN_NAME = "Übersicht: Subkategorien"

    const val CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
}
