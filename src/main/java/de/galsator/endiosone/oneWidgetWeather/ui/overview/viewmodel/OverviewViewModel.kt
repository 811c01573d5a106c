/*
 * Loads a weather forecast for one widget and exposes it as view state. fetchForecast posts a
 * progress-on event, then awaits the repository call in the view model's coroutine scope. It maps
 * the result into state and posts progress-off. The widget's config values are built once from its
 * stored tile data. Analytics events are passed through to the helper.
 */
package de.galsator.endiosone.oneWidgetWeather.ui.overview.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetWeather.common.WeatherConfigValues
import de.galsator.endiosone.oneWidgetWeather.models.WeatherRequestDetails
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import de.galsator.endiosone.oneWidgetWeather.network.WeatherRepository
import kotlinx.coroutines.launch

internal class OverviewViewModel(
    application: Application,
    val widgetId: Long,
    val networkState: NetworkStateLiveData,
    private val repository: WeatherRepository,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<WeatherResponse>(application) {

    /**
     * This is computed on first access and then cached. It stays null when no tile data is stored
     * for widgetId, and tile data stored later is never picked up.
     */
    val configValues: WeatherConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            WeatherConfigValues(it)
        }
    }

    /**
     * Calling it with no argument uses a default WeatherRequestDetails for latitude, longitude and
     * days.
     */
    fun fetchForecast(weatherRequestDetails: WeatherRequestDetails = WeatherRequestDetails()) {
        localViewEvents.postValue(StatefulViewModel.ViewEvent.Progress(true))
        viewModelScope.launch {
            localState.postValue(
                repository.getWeather(
                    weatherRequestDetails.latitude,
                    weatherRequestDetails.longitude,
                    weatherRequestDetails.days
                ).mapToState { it }
            )
            // Progress(false) is posted only after the awaited result has been posted as state, so
            // the progress indicator covers the whole request.
            localViewEvents.postValue(StatefulViewModel.ViewEvent.Progress(false))
        }
    }

    /**
     * The parameter order differs from the helper's, which takes type first. Name and detail
     * default to null when omitted.
     */
    fun trackEvent(screenName: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, screenName, detail)
    }
}
