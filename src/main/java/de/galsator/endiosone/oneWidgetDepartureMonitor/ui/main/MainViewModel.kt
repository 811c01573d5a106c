/*
 * Backs the departure-monitor activity for one widget id. It looks up that widget's stored tile
 * data once to build its config, forwards analytics events, and exposes the network-state LiveData
 * for the activity to observe.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main

import androidx.lifecycle.ViewModel
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetDepartureMonitor.tile.DepartureMonitorConfigValues

class MainViewModel(
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    val networkStateLiveData: NetworkStateLiveData,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Computed on first read and then cached, including a null result when tileDataContainer holds
     * nothing for widgetId.
     */
    val configValues: DepartureMonitorConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { DepartureMonitorConfigValues(it) }
    }

    fun trackEvent(
        eventName: String? = null,
        eventDetail: String? = null,
        type: EventType
    ) {
        // Callers can pass only type by name, while the helper takes type as its first argument.
        analyticsHelper.trackEvent(type, eventName, eventDetail)
    }

    fun trackFavoriteStationAnalyticsEvent(isFavorite: Boolean, stationName: String) {
        // Favorite toggles are sent as OPTIONAL_INTERACTION. The event-name slot carries a fixed
        // label picked by isFavorite, and the event-detail slot carries the station name.
        trackEvent(
            eventName = if (isFavorite) {
                "Station zu Favoriten hinzugefügt"
            } else {
                "Station aus Favoriten entfernt"
            },
            eventDetail = stationName,
            type = EventType.OPTIONAL_INTERACTION
        )
    }
}
