/*
 * Resolves the configuration for one widget id from stored tile data and loads the map pin icon it
 * names into a drawable for observers. Both happen during construction. The init block reads the
 * lazy configuration, so the tile lookup runs once when the view model is created. The image load
 * then runs asynchronously in the view model scope. The activity checks the configuration to
 * decide whether to stay open, and the marker drawable is published only once the load finishes.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.main

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.ui.config.EChargingConfigValues
import kotlinx.coroutines.launch

/**
 * ViewModel of the [MainEChargingActivity] responsible for resolving the widget configuration and
 * the map marker drawable.
 *
 * @property analyticsHelper Helper used to track analytics events for the current widget.
 * @property _markerDrawableLiveData Backing [MutableLiveData] holding the resolved map marker
 * drawable.
 * @property widgetConfigValues Lazily evaluated configuration values for the widget associated
 * with [widgetId], or null if no configuration could be found.
 * @property markerDrawableLiveData Public [LiveData] exposing the resolved map marker drawable.
 */
class MainEChargingViewModel(
    application: Application,
    widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper
) :
    AndroidViewModel(application) {

    private val _markerDrawableLiveData = MutableLiveData<Drawable>()

    /**
     * Computed on first access and then cached, including a null result when findTileData returns
     * nothing for the id.
     */
    val widgetConfigValues: EChargingConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { EChargingConfigValues(it) }
    }

    val markerDrawableLiveData: LiveData<Drawable>
        get() = _markerDrawableLiveData

    init {
        // Hardware bitmaps are disabled so the decoded image can be read and drawn in software.
        // With no configuration the request data is null and the load fails, so the station icon
        // error drawable stands in.
        val loader = ImageRequest.Builder(application)
            .allowHardware(false)
            .data(widgetConfigValues?.map?.mapPinIcon)
            .error(R.drawable.ic_station_icon)
            .build()
        viewModelScope.launch {
            val result = Coil.imageLoader(application).execute(loader).drawable
            // Set on the main dispatcher of viewModelScope. When even the error drawable yields
            // nothing, the LiveData keeps no value and observers receive nothing.
            if (result != null) _markerDrawableLiveData.value = result
        }
    }

    /**
     * Tracks an analytics event of the given [type]. In case the [type] requires additional details
     * or name at the [name] and [detail] are used as identifier. See [AnalyticsHelper.trackEvent].
     *
     * @param type the type, see [EventType]
     * @param name optional name of the event or screen identification
     * @param detail optional details about the event
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(eventType = type, eventName = name, eventDetail = detail)
    }

}
