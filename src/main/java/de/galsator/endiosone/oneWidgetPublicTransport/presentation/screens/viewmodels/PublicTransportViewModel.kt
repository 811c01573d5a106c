/*
 * Backs the public transport widget screen. It loads nearby stations through the repository and
 * exposes them, along with connections, as read-only LiveData. It also turns the shared network
 * state into a StateFlow, forwards analytics events and reads the widget's tile configuration.
 * Loading runs in viewModelScope, so pending requests stop when the view model is cleared, and
 * results reach the private mutable holders through postValue.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.NearbystationsBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem
import de.galsator.endiosone.oneWidgetPublicTransport.domain.models.DeeplinkPayload
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.PublicTransportRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class PublicTransportViewModel(
    val widgetId: Long,
    val deeplinkPayload: DeeplinkPayload?,
    private val repository: PublicTransportRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val tileDataContainer: TileDataContainer,
    networkState: NetworkStateFlow
) : ViewModel() {

    /**
     * Only this class writes these mutable holders; observers reach them through the read-only
     * getters below.
     */
    private val nearbyStationsLocal = MutableLiveData<PublicTransportState<List<StationItem>>>()
    private val connectionsLocal = MutableLiveData<PublicTransportState<List<ConnectionModel>>>()

    val nearbyStations: LiveData<PublicTransportState<List<StationItem>>> get() = nearbyStationsLocal
    val connections: LiveData<PublicTransportState<List<ConnectionModel>>> get() = connectionsLocal

    /**
     * Passes viewModelScope to the shared network state, tying the resulting flow to this view
     * model's scope.
     */
    val networkConnectionState: StateFlow<NetworkFlowState> = networkState.asStateFlow(viewModelScope)

    fun loadNearbyStations(body: NearbystationsBody) {
        viewModelScope.launch {
            val result = repository.getNearbyStationsModel(body)
            // postValue hands the result to the main thread, and mapToState turns the repository
            // result into a state that carries only its station list.
            nearbyStationsLocal.postValue(result.mapToState { it.stations })
        }
    }

    fun trackEvent(name: String? = null, detail: String? = null, eventType: EventType) {
        // The helper takes the event type first, so the arguments are reordered from this method's
        // own signature.
        analyticsHelper.trackEvent(eventType, name, detail)
    }

    fun trackLocationPermissionDialogAnalyticsEvent(isPermissionGranted: Boolean) {
        // The granted flag is sent as the detail text, either "true" or "false".
        trackEvent("Standort verwenden?", isPermissionGranted.toString(), EventType.POP_UP_VIEW)
    }

    /**
     * Computed on first access and then cached; if no tile data exists for widgetId at that
     * moment, the cached value stays null for the life of the view model.
     */
    val configValues: PublicTransportConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData ->
            PublicTransportConfigValues(tileData)
        }
    }

}
