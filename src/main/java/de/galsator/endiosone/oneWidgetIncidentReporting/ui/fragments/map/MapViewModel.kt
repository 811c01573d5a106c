/*
 * Drives the incident map: it keeps the visible map bounds and the bottom-sheet state, loads
 * incidents for a filter, zoom level and bounds through the repository, and publishes the result
 * as a view state holding map icon infos. Calls to loadIncidents replace one another, so only the
 * most recent request can finish and emit. Failures become a navigation event to the error screen.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map

import android.app.Application

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.utils.LocationProvider

import io.ralmetra.mapscore.shared.map.coordinates.RectCoord
import io.ralmetra.mapscore.shared.map.layers.icon.IconInfoInterface

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private const val INCIDENT_REQUEST_DELAY = 1000L

class MapViewModel(
    application: Application,
    private val locationProvider: LocationProvider,
    private val incidentRepository: IncidentReportingRepository,
    private val incidentListMapper: IncidentListMapper,
    private val filterMapper: FilterMapper,
) : StatefulViewModel<ArrayList<IconInfoInterface>>(application) {

    /**
     * The load in flight; loadIncidents cancels it before starting a new one.
     */
    private var runningIncidentsJob: Job? = null
    private var isBottomSheetExpanded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts as a zero-size rectangle with both corners at the last known user location, until
     * updateCurrentVisibleBound stores real bounds.
     */
    val currentVisibleBound = MutableStateFlow(
        RectCoord(
            topLeft = getUserCurrentLocation(),
            bottomRight = getUserCurrentLocation()
        )
    )

    fun isIncidentFilterNoNull() = incidentRepository.currentFilter != null

    fun getUserCurrentLocation() = locationProvider.getLastKnownUserLocation()

    fun isBottomSheetExpanded() = isBottomSheetExpanded

    fun loadIncidents(
        filterUiState: FilterBottomSheetUiState,
        zoom: Int,
        visibleBounds: RectCoord? = null,
        onInitFilterUiState: () -> Unit = { }
    ) {
        // Cancelling the previous job while it waits in delay drops that request, so a burst of
        // calls within INCIDENT_REQUEST_DELAY yields one repository call, made with the last
        // arguments.
        if (runningIncidentsJob?.isActive == true) runningIncidentsJob?.cancel()
        runningIncidentsJob = viewModelScope.launch {
            // Skips emitting Loading again when a cancelled job already left the state loading.
            if (_localState.value !is VmState.Loading) _localState.emit(VmState.Loading())
            val filterParameter =
                filterMapper.mapFilterUiStateToFilterParameter(filterUiState)
            delay(INCIDENT_REQUEST_DELAY)
            // Read after the delay, so when no bounds were passed, bounds stored in the meantime
            // through updateCurrentVisibleBound are used.
            val boundToRequest = visibleBounds ?: currentVisibleBound.value
            val mapState = incidentRepository.getIncidentList(
                filter = filterParameter,
                zoom = zoom,
                visibleBounds = boundToRequest
            )
            _localState.emit(incidentListMapper.mapIncidentToVmIconInfoState(mapState))
            // Runs after the new state is emitted, including when that state is an error.
            onInitFilterUiState()
            // Checks the state just emitted; an error and a network error both lead to the same
            // incident-map error screen.
            if (_localState.value is VmState.Error || _localState.value is VmState.NetworkError) {
                _localViewEvents.send(
                    ViewEvent.NavigateTo(
                        navDirection = MapFragmentDirections.navToErrorFragment(
                            ErrorType.INCIDENT_MAP
                        )
                    )
                )
            }
        }
    }

    fun toggleBottomSheetState(isExpended: Boolean) {
        isBottomSheetExpanded.value = isExpended
    }

    fun updateCurrentVisibleBound(visibleBounds: RectCoord) {
        currentVisibleBound.value = visibleBounds
    }
}
