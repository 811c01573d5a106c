/*
 * Body for the station search POST. Every field has a default, so a bare instance asks for page 0
 * of up to 1000 stations, with all filters off.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.request

data class StationsRequest(
    val mapViewBottomRight: String? = null,
    val mapViewTopLeft: String? = null,
    val maxCountPerPage: Int? = DEFAULT_COUNT_PER_PAGE,
    val page: Int? = 0,
    val spanLow: Boolean? = false,
    val spanMid: Boolean? = false,
    val spanHigh: Boolean? = false,
    val acEnabled: Boolean? = false,
    val dcEnabled: Boolean? = false,
    val onlyAvailable: Boolean? = false,
    val plugTypeFilter: List<String>? = emptyList(),
)
