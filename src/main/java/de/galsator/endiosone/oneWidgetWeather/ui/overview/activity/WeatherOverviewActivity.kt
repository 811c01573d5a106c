/*
 * Shows a weather forecast list for one widget: it reads the widget id from the launching intent,
 * gets a location, asks the view model for a forecast, and renders the result. A location from
 * `userLocationLiveData` drives both the toolbar title and `fetchForecast`. If fine location is
 * denied, the stored last-known location is used instead. View model states switch between the
 * forecast list and an error text. Tapping a forecast item opens `OneWidgetWeatherDetailActivity`
 * with that item's model.
 */
package de.galsator.endiosone.oneWidgetWeather.ui.overview.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetWeather.adapters.ForecastsAdapter
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherActivityOverviewBinding
import de.galsator.endiosone.oneWidgetWeather.di.koinModules
import de.galsator.endiosone.oneWidgetWeather.models.OneWidgetWeatherContentModel
import de.galsator.endiosone.oneWidgetWeather.models.WeatherRequestDetails
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import de.galsator.endiosone.oneWidgetWeather.ui.detail.OneWidgetWeatherDetailActivity
import de.galsator.endiosone.oneWidgetWeather.ui.overview.viewmodel.OverviewViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class WeatherOverviewActivity : AppCompatActivity() {
    private lateinit var binding: OneWidgetWeatherActivityOverviewBinding

    /**
     * Read lazily from the intent on first use, which happens when the view model is created. When
     * the extra is absent the id is -1.
     */
    private val widgetId: Long by lazy { intent.getLongExtra("extra_weather_widget_id", -1L) }
    /**
     * The widget id is handed to the view model's creation through Koin parameters, so the id must
     * be readable by the first access in onCreate.
     */
    private val viewModel: OverviewViewModel by viewModel { parametersOf(widgetId) }
    private val locationContainer: OneLocationContainer by inject()

    private val recyclerViewItemDecoration = TileItemDecoration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the widget's modules so they start from a fresh state
        val modules = koinModules(applicationContext as Application)
        unloadKoinModules(modules)
        loadKoinModules(modules)

        // This first access creates the view model, after the Koin modules have just been
        // reloaded.
        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)
        viewModel.trackEvent(screenName = WEATHER_OVERVIEW_SCREEN_NAME, eventType = EventType.SCREEN_VIEW)

        binding = OneWidgetWeatherActivityOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        // Observers are attached before location is requested, so the location that request yields
        // reaches the `userLocationLiveData` observer and triggers the fetch.
        setupLiveDataListeners()

        if (locationContainer.isFineLocationGranted()) {
            locationContainer.requestLastKnownUserLocation()
        } else {
            requestFineLocationPermission()
        }

        setToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Without config values the screen has nothing to show, so it closes instead of rendering.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button; the super call still handles
            // the item afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 2020 matches the request code used in `requestFineLocationPermission`; other request
        // codes are ignored here.
        if (requestCode == 2020) {
            // An empty result array, as from an interrupted request, counts as a denial. When
            // permission is granted, the forecast is fetched only later, by the
            // `userLocationLiveData` observer.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationContainer.requestLastKnownUserLocation()
            } else {
                // On denial the stored location is used directly, so the fetch and title update
                // happen here rather than through the observer.
                val location = locationContainer.getLastKnownUserLocationFromStorage()
                fetchForecast(location)
                changeToolbarTitle(location.placeName)
            }
        }
    }

    private fun setupLiveDataListeners() {
        viewModel.state().observe(this) { state ->
            handleNewsState(state)
        }

        viewModel.networkState.observe(this) { state ->
            if (state == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }

        locationContainer.userLocationLiveData.observe(this) { location ->
            changeToolbarTitle(location.placeName)
            fetchForecast(location)
        }
    }

    private fun handleNewsState(state: StatefulViewModel.State<WeatherResponse>) {
        // A Success whose forecast list is empty is shown the same way as the Empty state.
        when (state) {
            is StatefulViewModel.State.Success -> {
                if (state.data.forecast.isEmpty()) {
                    showOverviewError()
                } else {
                    hideNewsError()
                    setupUI(state.data.forecast)
                }
            }
            is StatefulViewModel.State.Error -> showError()
            is StatefulViewModel.State.Empty -> showOverviewError()
            is StatefulViewModel.State.NetworkError -> showNetworkError()
            is StatefulViewModel.State.NoConnectionError -> showLostConnectionToast()
        }
    }

    private fun hideNewsError() {
        binding.activityWeatherRecyclerView.visible()
        binding.activityWeatherErrorTxt.gone()
    }

    private fun showOverviewError() {
        // Each time the error view appears, it is also tracked as its own screen view.
        viewModel.trackEvent(screenName = CONTEXT_NAME_ERROR, eventType = EventType.SCREEN_VIEW)
        binding.activityWeatherRecyclerView.gone()
        binding.activityWeatherErrorTxt.visible()
    }

    private fun setupUI(weatherData: List<OneWidgetWeatherContentModel>) {
        with(binding.activityWeatherRecyclerView) {
            // Removing the decoration before adding it keeps repeated Success states from stacking
            // decorations on the list.
            removeItemDecoration(recyclerViewItemDecoration)
            addItemDecoration(recyclerViewItemDecoration)

            // Every Success builds a new adapter, which replaces the previous list wholesale.
            val adapter = ForecastsAdapter(weatherData).apply {
                onItemClickHandler = {
                    val intent = Intent(baseContext, OneWidgetWeatherDetailActivity::class.java)
                    intent.putExtra("weather_data_model", it)
                    viewModel.trackEvent(screenName = WEATHER_DETAILS_SCREEN_NAME, eventType = EventType.SCREEN_VIEW)
                    startActivity(intent)
                }
            }
            this.adapter = adapter
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.activityWeatherToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            // Falls back to an empty title when no config values exist. A later location update
            // replaces this title with the place name.
            title = viewModel.configValues?.widgetTitle ?: ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun changeToolbarTitle(title: String) {
        supportActionBar?.apply {
            this.title = title
        }
    }

    private fun requestFineLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2020)
    }

    private fun fetchForecast(location: LocationModel) {
        // Only the location's latitude and longitude are used for the request; the place name goes
        // to the toolbar instead.
        viewModel.fetchForecast(WeatherRequestDetails(location.latitude, location.longitude, 7))
    }

    private companion object {
        /**
         * These labels are sent as `screenName` values with SCREEN_VIEW analytics events.
         */
        const val WEATHER_OVERVIEW_SCREEN_NAME = "Listenansicht"
        const val WEATHER_DETAILS_SCREEN_NAME = "Detailansicht Tag"
        const val CONTEXT_NAME_ERROR = "Fehler"
    }
}
