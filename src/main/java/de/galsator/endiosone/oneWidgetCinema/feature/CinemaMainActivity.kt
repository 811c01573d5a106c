/*
 * Hosts the cinema widget screen. It reloads the cinema Koin modules, inflates a layout holding a
 * toolbar and a navigation host, and, when launched for a movie, navigates straight to that
 * movie's detail. Location reaches CinemaViewModel.updateLocation from two sources: the device's
 * last known location once fine-location permission is held, and a place picked in the Places
 * autocomplete overlay. The widget id from the launch intent parameterises the view model, whose
 * config values decide the toolbar title and analytics, and whose absence ends the activity on
 * resume.
 */
package de.galsator.endiosone.oneWidgetCinema.feature

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.google.android.libraries.places.widget.BasicPlaceAutocompleteActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaActivityMainBinding
import de.galsator.endiosone.oneWidgetCinema.di.cinemaKoinModules
import de.galsator.endiosone.oneWidgetCinema.feature.overview.CinemaOverviewFragmentDirections
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import java.util.concurrent.Executors

/**
 * Acts as its own fallback up-listener, so leaving the top of the navigation graph finishes the
 * activity.
 */
class CinemaMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    /**
     * Null until onCreate inflates the layout, so toolbar access before then does nothing.
     */
    private var binding: OneWidgetCinemaActivityMainBinding? = null
    private val logger: OneLogger by inject()
    private val locationComponent: OneLocationContainer by inject()
    private val networkState: NetworkStateLiveData by inject()
    private val logTag = "CinemaMainActivity"
    /**
     * The view model receives the widget id from the launch intent, or -1 when the extra is
     * absent.
     */
    private val viewModel: CinemaViewModel by viewModel { parametersOf(intent.getLongExtra(EXTRA_WIDGET_ID, -1L)) }
    /**
     * The lazy result is cached even when it is null, so a view model without config values means
     * no analytics observer for this activity's lifetime.
     */
    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        FirebaseAnalyticsObserver(this, viewModel.configValues ?: return@lazy null)
    }
    private val mFusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Falls back to the configured location, used both when a picked place has no coordinates and
     * as the centre of the autocomplete bias.
     */
    private val mDefaultLocation by lazy { with(locationComponent.getConfigLocation()) { LatLng(this.latitude, this.longitude) } }

    companion object {
        private const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"
        private const val EXTRA_SHOW_MOVIE_DETAIL = "EXTRA_SHOW_MOVIE_DETAIL"
        private const val EXTRA_MOVIE = "EXTRA_MOVIE"
        private val locationExecutor = Executors.newSingleThreadExecutor()

        /**
         * Builds an intent that opens the normal overview for the given widget.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            return Intent(context, CinemaMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }

        /**
         * Adds the detail flag and the movie, which setupNavigationForSelectedTileMovie reads back
         * as a Parcelable.
         */
        fun newInstanceForMovieDetailFlow(context: Context, movie: MovieModel, widgetId: Long): Intent {
            return Intent(context, CinemaMainActivity::class.java).apply {
                putExtra(EXTRA_SHOW_MOVIE_DETAIL, true)
                putExtra(EXTRA_MOVIE, movie)
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API needs callbacks
     * registered before the activity is started.
     */
    private val autoCompleteResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // A place without coordinates still updates the view model, using the default
                // location with the place's name.
                RESULT_OK -> {
                    result.data?.let { intent ->
                        val place = BasicPlaceAutocomplete.getPlaceFromIntent(intent) ?: return@let
                        logger.i(logTag, "Place: " + place.displayName + " id: " + place.id)
                        val placeLatLng = place.location ?: mDefaultLocation
                        viewModel.updateLocation(placeLatLng, place.displayName)
                    }
                }
                // Errors are only logged, and a cancelled picker (RESULT_CANCELED) matches no
                // branch and changes nothing.
                BasicPlaceAutocompleteActivity.RESULT_ERROR -> {
                    result.data?.let { intent ->
                        val status = BasicPlaceAutocomplete.getResultStatusFromIntent(intent)
                        status?.statusMessage?.let {
                            logger.i(logTag, it)
                        }
                    }
                }
            }
        }

    // Handles the user's response to the system permissions dialog.
    private val locationPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // FINE LOCATION
                getUserLocation()
            }
        }

    /**
     * Looks the nav host up on every call, so it only works after setContentView; the cast throws
     * if the fragment is missing.
     */
    val mainActivityNavController: NavController get() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.cinema_nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun getToolbar() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first gives each creation a fresh registration of cinemaKoinModules, even when
        // an earlier instance already loaded them.
        unloadKoinModules(cinemaKoinModules)
        loadKoinModules(cinemaKoinModules)
        // Must follow module loading, because evaluating the observer resolves the view model from
        // those modules.
        firebaseAnalyticsObserver?.let {
            lifecycle.addObserver(it)
        }
        // The binding has to exist before the toolbar is set up and the nav controller is looked
        // up.
        binding = OneWidgetCinemaActivityMainBinding
            .inflate(layoutInflater)
            .also { setContentView(it.root) }
        applyTheming()
        setupToolbar(mainActivityNavController)
        // If permission is already granted, this starts the location request immediately.
        getLocationPermission()
        setupNetworkConnectionListener()
        // Runs last, so the nav controller is wired to the toolbar before any detail navigation.
        // A recreated activity keeps its restored back stack instead of navigating again.
        if (savedInstanceState == null) {
            setupNavigationForSelectedTileMovie(mainActivityNavController)
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes the activity whenever the view model has no config values, checked on every
        // resume.
        viewModel.configValues ?: finish()
    }

    private fun setupNavigationForSelectedTileMovie(navController: NavController) {
        // Navigates only when the flag is set and a movie is present; otherwise the graph's start
        // destination stays shown.
        if (intent.getBooleanExtra(EXTRA_SHOW_MOVIE_DETAIL, false)) {
            val movie = intent.getParcelableExtra(EXTRA_MOVIE) as MovieModel?
            if (movie != null) {
                viewModel.setMovieSelectedFromTile(movie)
                // Uses the overview's directions, so it assumes the overview is the current
                // destination.
                navController.navigate(
                    CinemaOverviewFragmentDirections.overviewToMovieDetail(movie)
                )
            }
        }
    }

    /**
     * Links the toolbar to the nav controller and shows the tile title, or an empty title when
     * config or tile data is missing.
     */
    private fun setupToolbar(navController: NavController) {
        val appBarConfig = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        getToolbar()?.let {
            it.setupWithNavController(navController, appBarConfig)
            val tileTitle = viewModel.configValues?.tileData?.title
            it.title = tileTitle ?: ""
        }
    }

    private fun setupNetworkConnectionListener() {
        // Bound to the activity lifecycle, so a toast is shown on each NO_CONNECTION emission
        // while the activity is active.
        networkState.observe(this) { networkState ->
            if (networkState == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    override fun onDestroy() {
        // Removes the same observer instance that onCreate added, if one was created.
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    /**
     * Called when up navigation cannot go further inside the graph.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    /**
     * Sends titles set by navigation to the toolbar instead of the framework title; calls before
     * inflation are dropped.
     */
    override fun setTitle(title: CharSequence?) {
        getToolbar()?.title = title
    }

    /**
     * The when subject is PERMISSION_GRANTED, so the first branch matches when the permission
     * check returns that value.
     */
    private fun getLocationPermission() {
        /*
        * Request location permission, so that we can get the location of the
        * device. The result of the permission request is handled by
        * locationPermissionResult.
        */
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(
                this.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) -> {
                getUserLocation()
            }
            else -> {
                locationPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Prompts the user to select a place using the Places SDK's autocomplete
     * widget.
     */
    fun startAutocompleteActivity() {
        // Biases results to a box 0.5 degrees on each side of the default location; for example, a
        // centre at 48.0, 11.0 gives corners at 47.5, 10.5 and 48.5, 11.5.
        val bias = with(mDefaultLocation) { RectangularBounds.newInstance(
                LatLng(this.latitude - 0.5, this.longitude - 0.5),
                LatLng(this.latitude + 0.5, this.longitude + 0.5)
        )}

        // The selected place (with its ID, name and coordinates) is handled by autoCompleteResult.
        val intent = BasicPlaceAutocomplete.IntentBuilder()
            .setLocationBias(bias)
            .build(this)
        logger.d(logTag, "startActivityForResult")
        autoCompleteResult.launch(intent)
    }

    /**
     * Asks the fused provider for its last known location; the result is used only when the task
     * succeeds.
     */
    private fun getUserLocation() {
        logger.d(logTag, "getUserLocation")
        try {
            // A shared single-thread executor runs the listener and updateLocation off the main
            // thread.
            mFusedLocationProviderClient.lastLocation
                .addOnCompleteListener(locationExecutor) { task ->
                    if (task.isSuccessful) {
                        val location = task.result
                        // A successful task can still have no location, and that case is ignored.
                        if (location != null) {
                            viewModel.updateLocation(LatLng(location.latitude, location.longitude))
                        }
                    } else {
                        val errorMessage =
                            task.exception?.localizedMessage ?: "Get last location error"
                        // Logs the task's exception, or a new Throwable when the failed task
                        // carries none.
                        logger.e(
                            logTag,
                            errorMessage,
                            task.exception?.fillInStackTrace() ?: Throwable(
                                "Location result error"
                            )
                        )
                    }
                }
        } catch (e: Exception) {
            // Catches exceptions thrown synchronously by the request, such as a SecurityException
            // when location permission is not held.
            val errorMessage = e.message ?: "Something went wrong"
            logger.e(logTag, errorMessage, e.fillInStackTrace())
        }
    }
}
