/*
 * Holds the German screen names and action context names as compile-time constants, so every place
 * that records a screen or action uses one identical string.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

object AnalyticsConstants {
    const val DEFAULT_DELAY = 5L
    const val GARBAGE_DETAIL_SCREEN_NAME = "Infos Abholung"
    const val CHANGE_ADDRESS_SCREEN_NAME = "Adresseinrichtung"
    const val NO_ADDRESS_SCREEN_NAME = "Begrüßung"
    const val SETTINGS_SCREEN_NAME = "Abfallerinnerungen"
    const val GARBAGE_DETAIL_LIST_SCREEN_NAME = "Abfalldaten Listenansicht"
    const val GARBAGE_DETAIL_CALENDER_SCREEN_NAME = "Abfalldaten Monatsübersicht"

    /**
     * Context names label user actions rather than screens; the trailing question mark in the
     * cancel label is part of the value.
     */
    const val CONTEXT_NAME_TURN_ON_REMINDER = "Erinnerung eingerichtet"
    const val CONTEXT_NAME_TURN_OFF_REMINDER = "Erinnerung abgestellt"
    const val CONTEXT_NAME_CANCEL_ADDRESS_SETUP = "Abbruch Adresseinrichtung?"
    const val CONTEXT_NAME_ADDRESS_SETUP_DISCARD = "Adressanpassung verworfen"
    const val CONTEXT_NAME_GARBAGE_TYPE_REMOVED = "Müllart entfernt"
    const val CONTEXT_NAME_GARBAGE_TYPE_ADDED = "Müllart hinzugefügt"
}
