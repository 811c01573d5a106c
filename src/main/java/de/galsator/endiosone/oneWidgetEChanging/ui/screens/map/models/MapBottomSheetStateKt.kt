/*
 * Builds a bottom sheet state from a sheet type.
 */
@file:JvmName("MapBottomSheetStateKt")

package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models

/**
 * Only STATIONS_LIST and CHARGING_POINTS are draggable; every other type stays fixed.
 */
internal fun MapBottomSheetType.mapToMapBottomSheetState(peekHeight: Int) =
    MapBottomSheetState(
        this,
        peekHeight,
        this == MapBottomSheetType.STATIONS_LIST || this == MapBottomSheetType.CHARGING_POINTS
    )
