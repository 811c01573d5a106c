/*
 * Holds one widget's id, network state and analytics helper, and builds the widget's configuration
 * from the tile data stored under that id. Analytics calls pass straight through to the helper.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.viewmodel

import androidx.lifecycle.ViewModel
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCityGuide.config.CityGuideConfigValues

/**
 * ViewModel for the City Guide widget.
 */
class OneWidgetCityGuideViewModel(
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    val networkStateLiveData: NetworkStateLiveData,
    val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

    /**
     * Null when no tile data exists for widgetId; lazy caches even a null result, so data stored
     * after first access is never picked up.
     */
    val configValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            CityGuideConfigValues(
                widgetId,
                it
            )
        }
    }

    fun trackAnalyticsEvent(
        contextName: String? = null,
        contextDetail: String? = null,
        eventType: EventType
    ) {
        // Reorders the arguments into the helper's (type, name, detail) order; both context values
        // default to null.
        analyticsHelper.trackEvent(eventType, contextName, contextDetail)
    }

}
