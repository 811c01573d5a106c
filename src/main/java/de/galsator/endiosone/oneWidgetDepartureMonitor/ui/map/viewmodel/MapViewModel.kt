/*
 * Loads stations near a position into this view model's observable state. Each request emits
 * Loading, then the repository result mapped down to its station list and wrapped as a view-model
 * state.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository

import kotlinx.coroutines.launch

class MapViewModel(
    application: Application,
    private val departureMonitorRepository: DepartureMonitorRepository,
    private val logger: OneLogger
) : StatefulViewModel<List<StationModel>?>(application) {

    private val tag = "MapViewModel"

    fun loadNearbyStations(body: NearbyStationsBody) {
        viewModelScope.launch {
            // Emitted before the suspending repository call so observers can show progress while
            // it runs.
            _localState.emit(VmState.Loading())
            // Only the stations list is kept from the response, matching the List<StationModel>?
            // state type.
            departureMonitorRepository.getNearbyStationsModel(body).mapToVmState<_, List<StationModel>?> { response ->
                response.stations
            }.apply {
                // Here `this` is the mapped state, so the log shows what observers receive.
                logger.d(tag, "Result received $this")
                _localState.emit(this)
            }
        }
    }

}
