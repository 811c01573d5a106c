/*
 * Loads stations near a location and publishes them as UI state. loadNearbyStations starts a
 * coroutine tied to the view model, asks the repository for nearby stations, and posts the result
 * to the state that observers watch.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository

import kotlinx.coroutines.launch

class NearMeViewModel(
    application: Application,
    private val departureMonitorRepository: DepartureMonitorRepository,
) : StatefulViewModel<List<StationModel>>(application) {

    fun loadNearbyStations(body: NearbyStationsBody) {
        viewModelScope.launch {
            val result = departureMonitorRepository.getNearbyStationsModel(body)
            // The lambda picks the stations list out of the response. Each call launches its own
            // coroutine, so when calls overlap, whichever result is posted last is the one that
            // stays.
            localState.postValue(result.mapToState { it.stations })
        }
    }
}
