/*
 * Loads station autocomplete results for the search screen and publishes them as view-model state.
 * loadAutocompleteStations queries the repository inside viewModelScope and converts the result
 * with mapToVmState. It marks each station's selected flag from the favourites preferences, logs
 * the result and emits it to the shared _localState. clearStations replaces that state with a
 * successful empty list.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutocompleteBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences

import kotlinx.coroutines.launch

class SearchViewModel(
    application: Application,
    private val departureMonitorRepository: DepartureMonitorRepository,
    private val preferences: DepartureMonitorPreferences,
    private val logger: OneLogger
) : StatefulViewModel<List<StationModel>>(application) {

    private val tag = SearchViewModel::class.java.simpleName

    fun loadAutocompleteStations(body: AutocompleteBody) {
        viewModelScope.launch {
            departureMonitorRepository.getAutocompleteStationsModel(body)
                .mapToVmState { response ->
                    response
                        .stations.map { station ->
                            station.isSelected =
                                preferences.checkIsStationFavorite(station.name.orEmpty())
                            station
                        }
                }.also { stations ->
                    logger.d(tag, "Result received $stations")
                    _localState.emit(stations)
                }
        }
    }


    fun clearStations() {
        _localState.tryEmit(VmState.Success(emptyList()))
    }
}
