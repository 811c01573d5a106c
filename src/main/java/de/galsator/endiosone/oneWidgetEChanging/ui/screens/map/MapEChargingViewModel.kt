/*
 * Holds the map screen's station search state and loads stations for the visible area. Filters and
 * search bounds are merged into one StationsRequest that builds up across calls. getStations
 * cancels any load still running, applies the new bounds and publishes Loading. It then maps the
 * repository's DomainResult to a StationsState. The bottom-sheet state and the widget config sit
 * alongside for the screen to read.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetEChanging.data.network.request.StationsRequest
import de.galsator.endiosone.oneWidgetEChanging.data.network.request.updateFilters
import de.galsator.endiosone.oneWidgetEChanging.data.network.request.updateSearchBounds
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.domain.models.StationFiltersModel
import de.galsator.endiosone.oneWidgetEChanging.domain.repository.EChargingRepository
import de.galsator.endiosone.oneWidgetEChanging.ui.config.EChargingConfigValues
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.ext.coordinatesString
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetState
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.SearchingBounds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val UNKNOWN_ERROR = "Unknown error"

class MapEChargingViewModel(
    widgetId: Long,
    private val repository: EChargingRepository,
    private val tileDataContainer: TileDataContainer
) : ViewModel() {

    /**
     * Computed on first access only, and null when the container has no tile data for widgetId.
     */
    internal val widgetConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let(::EChargingConfigValues)
    }

    val isOnlyAvailableBottomFilterSelectedLiveData = SingleLiveEvent<Boolean>()
    val stationsStateLiveData = MutableLiveData<StationsState>(StationsState.None)
    val mapBottomSheetStateLiveData = MutableLiveData(MapBottomSheetState())

    /**
     * Each update builds a new request from the current one, so earlier filters carry over when
     * bounds change, and the reverse.
     */
    private var stationsRequest: StationsRequest = StationsRequest()

    /**
     * Tracks the latest load so that a newer getStations call can cancel it before an older
     * response overwrites the state.
     */
    private var runningJob: Job? = null

    /**
     * A null onlyAvailable counts as not selected.
     */
    val isOnlyAvailableFilterSelected get() = stationsRequest.onlyAvailable ?: false

    fun onMapViewStateChanged(state: MapBottomSheetState) {
        mapBottomSheetStateLiveData.value = state
    }

    fun updateStationRequestFilters(stationFiltersModel: StationFiltersModel) {
        stationsRequest = stationsRequest.updateFilters(
            stationFiltersModel = stationFiltersModel
        )
    }

    /**
     * Null bounds leave the previous bounds in place, so the next request searches the last area
     * again.
     */
    private fun updateStationRequestSearchBounds(searchingBounds: SearchingBounds?) {
        searchingBounds?.run {
            stationsRequest = stationsRequest.updateSearchBounds(
                bottomRightLatLng.coordinatesString,
                topLeftLatLng.coordinatesString
            )
        }
    }

    /**
     * Passing null reloads with the current bounds, for example after updateStationRequestFilters.
     */
    fun getStations(searchingBounds: SearchingBounds?) {
        runningJob?.run {
            if (isActive) cancel()
        }

        runningJob = viewModelScope.launch {
            updateStationRequestSearchBounds(searchingBounds)
            stationsStateLiveData.value = StationsState.Loading
            // A success with a null or empty list becomes Empty, so zero stations never yields
            // Success(emptyList()). The specific error cases are listed before the general
            // DomainResult.Error branch because when takes the first match. An error without a
            // message falls back to UNKNOWN_ERROR.
            stationsStateLiveData.value = when (
                val stations = repository.getStations(
                    request = stationsRequest
                )
            ) {
                is DomainResult.Success -> stations.data.data
                    ?.takeIf(List<Station>::isNotEmpty)
                    ?.let(StationsState::Success)
                    ?: StationsState.Empty
                is DomainResult.Error.Network -> StationsState.NetworkError
                is DomainResult.Error.NoConnection -> StationsState.NoConnectionError
                is DomainResult.Error -> StationsState.Error(stations.message ?: UNKNOWN_ERROR)
                is DomainResult.Empty -> StationsState.Empty
            }
        }
    }
}
