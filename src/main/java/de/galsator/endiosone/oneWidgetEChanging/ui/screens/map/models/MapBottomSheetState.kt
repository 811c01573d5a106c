/*
 * State of the map bottom sheet: content type, peek height and whether it drags.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models

data class MapBottomSheetState(
    val type: MapBottomSheetType = MapBottomSheetType.NONE,
    val peekHeight: Int = 0,
    val isDraggable: Boolean = false
)
