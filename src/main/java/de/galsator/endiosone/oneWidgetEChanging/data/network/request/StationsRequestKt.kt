/*
 * Builds new StationsRequest copies that swap in either the filter choices or the map bounds,
 * leaving every other field as it was. The JvmName fixes the generated class name for Java
 * callers.
 */
@file:JvmName("StationsRequestKt")

package de.galsator.endiosone.oneWidgetEChanging.data.network.request

import de.galsator.endiosone.oneWidgetEChanging.domain.models.StationFiltersModel

fun StationsRequest.updateFilters(stationFiltersModel: StationFiltersModel): StationsRequest {
    return copy(
        spanLow = stationFiltersModel.spanLow,
        spanMid = stationFiltersModel.spanMid,
        spanHigh = stationFiltersModel.spanHigh,
        acEnabled = stationFiltersModel.acEnabled,
        dcEnabled = stationFiltersModel.dcEnabled,
        onlyAvailable = stationFiltersModel.onlyAvailable,
        plugTypeFilter = stationFiltersModel.plugTypeFilter
    )
}

/**
 * Both bounds are replaced together, so passing null for either clears it.
 */
fun StationsRequest.updateSearchBounds(mapViewBottomRight: String?, mapViewTopLeft: String?): StationsRequest {
    return copy(
        mapViewBottomRight = mapViewBottomRight,
        mapViewTopLeft = mapViewTopLeft
    )
}

const val DEFAULT_COUNT_PER_PAGE = 1000
