/*
 * Hosts the places screen for one widget. It reloads the module's Koin definitions, builds a
 * navigation graph whose start screen (map or list) comes from the view model's config, and gives
 * the view model the saved searches read from preferences scoped to that widget. It then asks for
 * fine location. The first location fix, or the configured default position if permission is
 * refused, is posted to the view model and starts a nearby search. The shared session token in the
 * companion is replaced on every onCreate.
 */
package de.galsator.endiosone.oneWidgetPlaces.screens.mvp.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetPlaces.R
import de.galsator.endiosone.oneWidgetPlaces.databinding.OneWidgetPlacesActivityOverviewBinding
import de.galsator.endiosone.oneWidgetPlaces.di.koinModules
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SavedSearch
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlacesViewModel
import de.galsator.endiosone.oneWidgetPlaces.util.loadSavedSearches
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class PlacesOverviewActivity : AppCompatActivity() {

    private lateinit var binding: OneWidgetPlacesActivityOverviewBinding

    private lateinit var defaultLocation: LatLng

    /**
     * Read lazily from the launching intent, and -1 when the extra is absent. The view model and
     * the preferences both get it as a Koin parameter, so both are scoped to this one widget.
     */
    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }

    private val locationContainer: OneLocationContainer by inject()

    private val viewModel: PlacesViewModel by viewModel { parametersOf(widgetId) }

    private val preferences: OnePreferences by inject { parametersOf(widgetId) }

    /**
     * Null when the view model has no config, and then no analytics observer is ever added or
     * removed.
     */
    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        viewModel.configValues?.let { FirebaseAnalyticsObserver(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first means each onCreate registers koinModules fresh rather than loading them
        // on top of an earlier registration.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }

        binding = OneWidgetPlacesActivityOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()
        // Captured here so that the permission-denied branch has a position to fall back on.
        defaultLocation = LatLng(LocationComponent.configLocation.latitude, LocationComponent.configLocation.longitude)

        setToolbar()
        setupNavigation()

        subscribeToNetworkChanges()

        viewModel.updateSavedSearches(searchedItems = getSearches(), widgetConfig = viewModel.configValues)

        token = AutocompleteSessionToken.newInstance()

        getLocationPermission()
    }

    override fun onResume() {
        super.onResume()

        // Without config there is nothing to show, so the screen closes whenever it resumes
        // without one.
        if (viewModel.configValues == null) finish()
    }

    override fun onDestroy() {
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled as a back press, and the result still comes from
        // super.
        if (item.itemId == android.R.id.home) onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    private fun subscribeToNetworkChanges() {
        viewModel.networkStateLiveData.observe(this) { networkState ->
            if (networkState == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    private fun setupNavigation() {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = navHost.navController.navInflater.inflate(R.navigation.one_widget_places_nav_graph)
        // Starts on the map fragment only when isStartScreenMap is true. Otherwise, including when
        // config is null, it starts on the list fragment.
        val startDestination = viewModel.configValues?.let {
            if (it.isStartScreenMap) R.id.nearbyPlacesMapFragment
            else R.id.nearbyPlacesListFragment
        }

        graph.setStartDestination(startDestination ?: R.id.nearbyPlacesListFragment)

        // The intent extras, widgetId and title_type, become the arguments of the start
        // destination.
        navHost.navController.setGraph(graph, intent.extras)
    }

    private fun setToolbar() =
        setSupportActionBar(binding.toolbar).also {
            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeButtonEnabled(true)
                // The title is empty when config is missing.
                it.title = viewModel.configValues?.text ?: ""
            }
        }

    private fun getSearches(): List<SavedSearch> =
        loadSavedSearches(preferences.getString("SEARCHED_PLACES", ""), viewModel.configValues)

    private fun getNearbyPlaces(location: LatLng) {
        // Uses searchTerm if it is non-empty, otherwise searchTerm1. For example, searchTerm ""
        // with searchTerm1 "cafe" searches "cafe". If both are null or empty, no request is made.
        var searchName = viewModel.configValues?.searchTerm
        if (searchName?.isEmpty() == true) searchName = null
        if (searchName == null) searchName = viewModel.configValues?.searchTerm1
        if (searchName == null || searchName.isEmpty()) return

        viewModel.getNearbyPlaces(location, searchName)
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Location

    private fun getLocationPermission() {
        // If permission is already granted, the location is fetched at once. Otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (locationContainer.isFineLocationGranted) getUserLocation()
        else ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // An empty grantResults, as from a cancelled request, is treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) getUserLocation()
            // Permission was denied. Fall back to the default location
            else {
                viewModel.lastLocation.postValue(defaultLocation)
                getNearbyPlaces(defaultLocation)
            }
        }
    }

    private fun getUserLocation() {
        val held = locationContainer.userLocationLiveData.value
        locationContainer.requestLastKnownUserLocation()
        // The value held before the request, which observing hands over at once, is skipped. The
        // observer removes itself after the next value, so each call produces only one nearby
        // search.
        locationContainer.userLocationLiveData.observe(this, object : Observer<LocationModel> {
            override fun onChanged(value: LocationModel) {
                if (value === held) return
                val currentPosition = LatLng(value.latitude, value.longitude)
                viewModel.lastLocation.postValue(currentPosition)
                getNearbyPlaces(currentPosition)
                locationContainer.userLocationLiveData.removeObserver(this)
            }
        })
    }

    //-----------------------------------------------------------------------------------------------------------------

    companion object {

        /**
         * Set in onCreate, so reading it before any instance has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var token: AutocompleteSessionToken

        const val EXTRA_WIDGET_ID = "widgetId"
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

        /**
         * The type string travels in the extras and so reaches the start destination's arguments
         * along with the widget id.
         */
        fun newInstance(context: Context, widgetId: Long, type: String) =
            Intent(context, PlacesOverviewActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
                putExtra("title_type", type)
            }
    }
}
