/*
 * Loads departures for one station and exposes them as the list state of a StatefulViewModel,
 * raising a progress view event before the repository call and clearing it after.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.DepartureMonitorPostRequest
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureModel
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.PublicTransportRepository
import kotlinx.coroutines.launch

class StationViewModel(
    app: Application,
    private val repository: PublicTransportRepository
) : StatefulViewModel<List<DepartureModel>>(app) {

    /**
     * Returns the launched Job. Each call starts its own coroutine in viewModelScope, so if two
     * calls overlap, both write the state and the one that finishes later wins.
     */
    fun loadDepartures(
        stationId: String
    ) = viewModelScope.launch {
        val body = DepartureMonitorBody()
            .apply { this.departureMonitorPostRequest = DepartureMonitorPostRequest(stationId) }
        localViewEvents.value = ViewEvent.Progress(true)
        // mapToState reduces the repository result to its departures list.
        localState.value = repository.getDeparturesModel(body).mapToState { it.departures }
        localViewEvents.value = ViewEvent.Progress(false)
    }
}
