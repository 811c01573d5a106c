/*
 * The kinds of content the map bottom sheet can display.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models

enum class MapBottomSheetType {
    NONE,
    LOADING,
    STATIONS_LIST,
    CHARGING_POINTS,
    EMPTY
}
