/*
 * Mutable filter settings; by default every span, AC and DC are on, unavailable entries show, and
 * no plug-type list is set.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.models

data class StationFiltersModel(
    var spanLow: Boolean = true,
    var spanMid: Boolean = true,
    var spanHigh: Boolean = true,
    var acEnabled: Boolean = true,
    var dcEnabled: Boolean= true,
    var onlyAvailable: Boolean = false,
    var plugTypeFilter: List<String> = emptyList(),
    var isAllPlugTypeSelected: Boolean = false
)
