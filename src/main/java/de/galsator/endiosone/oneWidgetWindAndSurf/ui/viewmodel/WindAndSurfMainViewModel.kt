/*
 * Loads tide and weather data for one widget from the repository, keyed by the selected region and
 * date, and exposes each as observable state. Tide results go into the inherited localState and
 * weather results into weatherState. Both loads run in viewModelScope and post their results, so
 * observers receive them asynchronously. The stored widget config decides which regions are
 * offered.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetWindAndSurf.config.WindSurfConfigValues
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TideResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.WeatherResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.data.repository.SurfingRepository
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.Region
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.TideModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WindAndSurfMainViewModel(
    application: Application, val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val repository: SurfingRepository
) : StatefulViewModel<List<TideResponse>>(application) {

    val weatherState = MutableLiveData<State<WeatherResponse>>()

    /**
     * Resolved once, on first access. It is null when no tile data exists for widgetId, and then
     * the Sylt checks below fall back to Föhr regions.
     */
    val configValues: WindSurfConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { WindSurfConfigValues(it) }
    }

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    var currentRegion = Region.FOEHR_SUED
    var currentDate = Date()

    fun resetState() {
        // Sets the values synchronously, so call this on the main thread. A load already in flight
        // can still post over the empty state afterwards.
        weatherState.value = State.Empty()
        localState.value = State.Empty()
    }

    fun setDefaultRegion() {
        currentRegion = if (configValues?.isSylt == true ) Region.SYLT_WESTERLAND else Region.FOEHR_WYK
    }

    /**
     * Returns only regions matching current config (Föhr vs Sylt)
     */
    fun getAvailableRegions(): List<Region> {
        return if (configValues?.isSylt == true) {
            listOf(Region.SYLT_LIST, Region.SYLT_WESTERLAND, Region.SYLT_HOERNUM)
        } else {
            listOf(Region.FOEHR_WYK, Region.FOEHR_SUED)
        }
    }

    fun loadTideData() {
        viewModelScope.launch {
            // Uses whatever region and date are set when the coroutine runs, so change them before
            // calling.
            val result = repository.getTides(currentRegion, currentDate)
            val domainState = result.mapToState { it }
            localState.postValue(domainState)
        }
    }

    fun loadWeatherData() {
        viewModelScope.launch {
            val result = repository.getWeather(currentRegion)
            val domainState = result.mapToState { it }
            weatherState.postValue(domainState)
        }
    }

    fun findCurrentTideList(list: List<TideResponse>): List<TideModel> {
        val currentDateString = dateFormatter.format(currentDate)
        // Matches the "yyyy-MM-dd" form of currentDate. first throws NoSuchElementException if no
        // entry has that date.
        val response = list.first { it.date == currentDateString }
        return response.tides
    }

    fun findDayTideList(list: List<TideResponse>, dayIndex: Int): List<TideModel> {
        // dayIndex is a position in the list. An index outside the list throws
        // IndexOutOfBoundsException.
        val response = list[dayIndex]
        return response.tides
    }
}
