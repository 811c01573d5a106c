/*
 * Holds the parking overview's state: it fetches parking spots from the repository and publishes
 * the result as view state. It also exposes the widget's stored configuration and forwards
 * analytics events. Nothing loads on construction, so loadParkingSpots must be called to fill the
 * state.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetParking.domain.ParkingRepository
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot

import kotlinx.coroutines.launch

class ParkingViewModel(
    application: Application,
    private val widgetId: Long,
    private val parkingRepository: ParkingRepository,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    val networkStateLiveData: NetworkStateLiveData
) : StatefulViewModel<List<ParkingSpot>>(application) {

    /**
     * Looked up for this widgetId on first access, then cached for the ViewModel's lifetime.
     */
    val configValues by lazy { tileDataContainer.findTileData(widgetId) }

    fun loadParkingSpots() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared;
            // postValue delivers the result to observers from the coroutine's thread.
            parkingRepository.getParkingSpots()
                .mapToState { it }
                .also { localState.postValue(it) }
        }
    }


    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        // Forwards the event unchanged, only reordering the arguments to the helper's type-first
        // signature.
        analyticsHelper.trackEvent(type, name, detail)
    }
}
