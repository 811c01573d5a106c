/*
 * Lists the states the map's station list can be in. None is the initial value, the view model
 * builds Success only from a non-empty list, and Error carries a message to display.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station

sealed class StationsState {
    object None : StationsState()
    object Loading : StationsState()
    object Empty : StationsState()
    object NoConnectionError : StationsState()
    object NetworkError : StationsState()
    data class Success(val entity: List<Station>) : StationsState()
    data class Error(val error: String) : StationsState()
}
