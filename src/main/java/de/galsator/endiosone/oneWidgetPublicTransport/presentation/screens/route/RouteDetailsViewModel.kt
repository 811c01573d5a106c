/*
 * Loads a walking route between the start and end coordinates of one connection part, and tells
 * the view to open the map when a non-empty route comes back. loadDirections runs in a fixed
 * order: it shows progress, stores the mapped repository result as state, hides progress, and only
 * then emits navigation. Observers therefore see the new state before any navigation event.
 * trackViewOpenAnalyticsEvent is independent of loading and only reports a screen view.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionPartModel
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.DirectionsRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.model.RouteDetailsModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RouteDetailsViewModel(
    val app: Application,
    private val widgetId: Long,
    private val directionsRepository: DirectionsRepository,
    private val analyticsHelper: AnalyticsHelper,
) : StatefulViewModel<RouteDetailsModel>(app) {
    fun trackViewOpenAnalyticsEvent() {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Verbindungsdetails")
    }

    /**
     * Returns the launched Job so the caller can cancel or join it; the coroutine belongs to
     * viewModelScope and ends when the ViewModel is cleared.
     */
    fun loadDirections(connectionPart: ConnectionPartModel): Job {
        return viewModelScope.launch {
            // Coordinates are joined as "lat,lng", e.g. 52.5 and 13.4 give "52.5,13.4", and the
            // same applies to the destination.
            val origin = "${connectionPart.startLatitude},${connectionPart.startLongitude}"
            val destination = "${connectionPart.stopLatitude},${connectionPart.stopLongitude}"

            localViewEvents.value = ViewEvent.Progress(true)
            // Walking mode is requested; mapToState wraps the repository result, and on data
            // RouteDetailsModel.create builds the model from the returned routes and this part.
            val state = directionsRepository.getDirections(origin, destination, "walking").mapToState {
                RouteDetailsModel.create(it.routes, connectionPart)
            }
            localState.value = state
            localViewEvents.value = ViewEvent.Progress(false)

            // Navigation happens only for a success whose route is non-empty; a failure or an
            // empty route leaves just the stored state.
            if (state is State.Success<RouteDetailsModel> && (state as State.Success<RouteDetailsModel>).data.route.isNotEmpty()) {
                localViewEvents.value = ViewEvent.NavigateTo(
                    RouteDetailFragmentDirections.publicTransportRouteDetailToMap(
                        widgetId,
                        connectionPart,
                    ),
                )
            }
        }
    }
}
