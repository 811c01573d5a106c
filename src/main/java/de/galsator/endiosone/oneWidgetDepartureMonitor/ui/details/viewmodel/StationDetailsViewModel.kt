/*
 * Fetches a station's departures and, on demand, one departure's details, each through the
 * repository inside viewModelScope. loadDepartures maps its result to a state holding the
 * departures list and posts it to the inherited localState. getDetails wraps an id in a details
 * request and posts the resulting state, tagged with the caller's position, to
 * departureDetailsLiveData. The two flows share no state and can run concurrently.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorDetailsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository

import kotlinx.coroutines.launch

class StationDetailsViewModel(
    application: Application,
    private val departureMonitorRepository: DepartureMonitorRepository,
    private val logger: OneLogger
) : StatefulViewModel<List<DepartureModel>>(application) {
    private val tag = "StationDetailsViewModel"
    val departureDetailsLiveData: MutableLiveData<DepartureDetailsState> = MutableLiveData()

    fun loadDepartures(body: DepartureMonitorBody) {
        viewModelScope.launch {
            val result = departureMonitorRepository.getDeparturesModel(body)
            val state = result.mapToState { it.departures }
            logger.d(tag, "Result received $state")
            localState.postValue(state)
        }
    }

    fun getDetails(id: String, position: Int) {
        val body = DepartureMonitorDetailsBody(
            departureMonitorDetailPostRequest = DepartureMonitorDetailsBody.DepartureMonitorDetailsPostRequest(
                id
            )
        )
        viewModelScope.launch {
            val result = departureMonitorRepository.getDeparturesDetailsModel(body)
            val state = result.mapToState { it.departures }
            logger.d(tag, "Result received $state")
            // The position travels with the response, so an observer can match it to its row even
            // when several detail requests finish out of order.
            departureDetailsLiveData.postValue(DepartureDetailsState(position, state))
        }
    }

}
