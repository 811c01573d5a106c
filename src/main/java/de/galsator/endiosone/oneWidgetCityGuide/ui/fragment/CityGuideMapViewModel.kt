/*
 * Backs a city guide map screen. getTourById builds a tour query from a string resource, fetches
 * the tour and publishes its points of interest as the shared state. loadDirections turns an
 * ordered list of map points into origin, destination and waypoint strings for a walking route
 * request. A successful route is posted to directions. A failed route request overwrites the same
 * state that holds the tour's stations.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideBody
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions.DirectionRoute
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideDirectionsRepository
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideRepository
import de.galsator.endiosone.oneWidgetCityGuide.util.getViaString

import kotlinx.coroutines.launch

class CityGuideMapViewModel(
    private val app: Application,
    private val contentHubRepository: CityGuideRepository,
    private val directionsRepository: CityGuideDirectionsRepository,
) : StatefulViewModel<List<CityGuideStation>>(app) {

    companion object {
        const val WALKING_MODE = "walking"
    }

    private val _directions by lazy { SingleLiveEvent<List<DirectionRoute>>() }
    val directions: LiveData<List<DirectionRoute>> get() = _directions

    fun getTourById(tourId: Int) {
        val query = app.getString(R.string.one_widget_city_guide_query_tour_item, tourId)
        viewModelScope.launch {
            viewEvents().value = ViewEvent.Progress(true)
            // The repository result is mapped so that a success carries only the points of
            // interest list.
            localState.value = contentHubRepository
                .getTour(CityGuideBody(query))
                .mapToState { it.data.cityGuide.pointsOfInterests }
            viewEvents().value = ViewEvent.Progress(false)
        }
    }

    fun loadDirections(points: List<LatLng>) {
        // Fewer than two points gives no origin and destination pair, so no request is made and no
        // progress is shown.
        if (points.size < 2) {
            return
        }
        viewEvents().value = ViewEvent.Progress(true)
        val input: String = points.first().let {
            "${it.latitude},${it.longitude}"
        }
        val output: String = points.last().let {
            "${it.latitude},${it.longitude}"
        }
        // subList(1, lastIndex) keeps only the points between the first and the last. With four
        // points, indices 1 and 2 become waypoints. With two points, waypoints is an empty string.
        val waypoints: String = points.subList(1, points.lastIndex).joinToString(separator = "|") {
            it.getViaString()
        }

        viewModelScope.launch {
            val state = directionsRepository.getDirections(
                input,
                output,
                waypoints,
                WALKING_MODE
            ).mapToState {
                it.routes
            }
            // A success updates only directions, so the stations already in the state stay in
            // place. Each failure type replaces that state with a matching error.
            if (state is State.Success) {
                _directions.value = state.data
            } else if (state is State.NetworkError) {
                // The error and code are copied from the directions result, and the last argument
                // is passed as null.
                localState.value = State.NetworkError(state.error, state.code, null)
            } else if (state is State.Error) {
                localState.value = State.Error(state.error)
            } else if (state is State.NoConnectionError) {
                localState.value = State.NoConnectionError()
            }
            viewEvents().value = ViewEvent.Progress(false)
        }
    }
}
