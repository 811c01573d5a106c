/*
 * Shows cinemas as clustered markers on a map and opens a cinema's screen when its info window is
 * tapped. Once the map is ready, one of three sources is chosen from the navigation args:
 * favorites from the widget settings, cinemas playing the passed movie, or cinemas for the current
 * location map. Every source is routed through handleSuccessState, which either places markers and
 * moves the camera or shows a dialog. setUpClusterer must run before any observer fires, because
 * mClusterManager is lateinit and is only assigned there.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.map

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.MapItemInfoWindowAdapter
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentMapBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.cinema.CinemaListViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailViewModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaSettingsModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.utils.CinemaMapItemRenderer
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CinemaMapFragment : Fragment(R.layout.one_widget_cinema_fragment_map), OnMapReadyCallback, OnInfoWindowClickListener {
    
    private val logTag = CinemaMapFragment::class.java.simpleName
    private val logger: OneLogger by inject()
    
    private val args: CinemaMapFragmentArgs by navArgs()
    
    private val viewModel by activityViewModel<CinemaViewModel>()
    /**
     * The settings view model is created with the widget id read from the activity-scoped
     * CinemaViewModel.
     */
    private val widgetSettingsViewModel by viewModel<OneWidgetSettingsViewModel> { parametersOf(viewModel.widgetId) }
    private val cinemaViewModel by viewModel<CinemaListViewModel>()
    /**
     * When no movie is passed, an empty MovieModel is used so the view model can still be built.
     */
    private val movieDetailViewModel by viewModel<MovieDetailViewModel> { parametersOf(args.movieModel ?: MovieModel()) }
    
    private val binding by viewBinding(OneWidgetCinemaFragmentMapBinding::bind)
    /**
     * Assigned in setUpClusterer during onMapReady; touching it before the map is ready throws.
     */
    private lateinit var mClusterManager: ClusterManager<CinemaModel>
    private var mMap: GoogleMap? = null
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView does not follow the fragment lifecycle by itself, so onCreate and onResume are
        // forwarded by hand right after the view is created.
        with(binding.mapView) {
            onCreate(savedInstanceState)
            onResume()
        }
        // A failed initialization is only logged, and getMapAsync is still called afterwards.
        try {
            activity?.applicationContext?.let { MapsInitializer.initialize(it) }
        } catch (e: Exception) {
            logger.e(logTag, "Couldn't initialize maps", e)
        }
        binding.mapView.getMapAsync(this)
    }

    override fun onDestroyView() {
        // The binding delegate is already cleared here, so the map view is bound from the view.
        OneWidgetCinemaFragmentMapBinding.bind(requireView()).mapView.onDestroy()
        super.onDestroyView()
    }
    
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setUpClusterer()
        
        // Both list sources are observed at once; whichever one emits redraws the map through the
        // same handler.
        movieDetailViewModel.cinemaListState.observe(viewLifecycleOwner, ::handleSuccessState)
        cinemaViewModel.state().observe(viewLifecycleOwner, ::handleSuccessState)
        
        // Each new location map triggers a fresh load; the favorites branch does not use the
        // location, so it observes the settings only once.
        viewModel.locationMap.observe(viewLifecycleOwner) { locationMap ->
            if (args.showFavorites) {
                if (widgetSettingsViewModel.settings.hasObservers()) return@observe
                widgetSettingsViewModel.settings.observe(viewLifecycleOwner) {
                    handleSuccessState(
                        if (it is CinemaSettingsModel) {
                            // Null favorites become an empty list, which ends in the no-cinemas
                            // dialog in onCinemaListReady.
                            State.Success(it.favorites ?: emptyList())
                        } else {
                            // The message is the prefix string itself, so onCinemaListFailed
                            // matches it with startsWith and shows the no-favorites dialog.
                            State.Error(getString(R.string.one_widget_cinema_no_entry_found_for_prefix))
                        }
                    )
                }
            }
            else {
                // With a movie argument, cinemas showing that movie from today are loaded;
                // otherwise the plain cinema list is loaded for the location.
                args.movieModel?.also {
                    movieDetailViewModel.loadCinemasForMovie(Date(), locationMap)
                } ?: cinemaViewModel.load(locationMap)
            }
        }
    }
    
    private fun handleSuccessState(state: State<List<CinemaModel>>) {
        when (state) {
            is State.Success -> {
                onCinemaListReady(state.data)
            }
            is State.Error -> {
                onCinemaListFailed(state.error)
            }
            is State.NetworkError -> {
                showNetworkError()
            }
            is State.NoConnectionError -> {
                showNoConnection()
            }
            else -> {}
        }
    }
    
    /**
     * The cluster manager is registered as the map's info window adapter and its camera-idle,
     * marker-click and info-window-click listener, so clustering and taps are handled by it rather
     * than by the map directly.
     */
    private fun setUpClusterer() {
        mClusterManager = ClusterManager(requireContext(), mMap)
        mClusterManager.markerCollection.setInfoWindowAdapter(MapItemInfoWindowAdapter(requireContext()))
        mClusterManager.clusterMarkerCollection.setInfoWindowAdapter(MapItemInfoWindowAdapter(requireContext()))
        // Tapping a single item's info window navigates to that cinema through the activity's nav
        // host.
        mClusterManager.setOnClusterItemInfoWindowClickListener { item ->
            
            Navigation
                .findNavController(context as Activity, R.id.cinema_nav_host_fragment)
                .navigate(CinemaMapFragmentDirections.mapToCinema(item))
        }
        mMap?.setInfoWindowAdapter(mClusterManager.markerManager)
        mMap?.setOnInfoWindowClickListener(mClusterManager)
        mMap?.setOnCameraIdleListener(mClusterManager)
        mMap?.setOnMarkerClickListener(mClusterManager)
        
        mClusterManager.renderer = CinemaMapItemRenderer(requireContext(), mMap, mClusterManager)
    }
    
    /**
     * Example: one cinema is centred at zoom 12; zero cinemas shows a dialog and adds nothing;
     * three cinemas are framed by their bounds with 200 px padding.
     */
    private fun onCinemaListReady(cinemas: List<CinemaModel>) {
        // Clears drawn map objects and the cluster manager's items before the new items are added.
        mMap?.clear()
        mClusterManager.clearItems()
        
        if (cinemas.size == 1) {
            mClusterManager.addItem(cinemas.first())
            mClusterManager.cluster()
            // This branch uses the model's position, while the multi-cinema branch builds LatLng
            // from the lat and lng strings.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(cinemas.first().position, GOOGLE_MAP_ZOOM_FOR_ONE_MODEL))
        } else if (cinemas.isEmpty()) {
            okAlertDialog(
                requireContext(),
                getString(R.string.info),
                getString(R.string.dialog_message_no_cinemas_for_location)
            )
        } else {
            val boundsBuilder = LatLngBounds.Builder()
            
            cinemas.forEach { cinema ->
                mClusterManager.addItem(cinema)
                // Unparseable coordinates become 0.0, and that point is then included in the
                // camera bounds.
                boundsBuilder.include(LatLng(cinema.lat.toDoubleOrNull() ?: 0.0, cinema.lng.toDoubleOrNull() ?: 0.0))
            }
            mClusterManager.cluster()
            mMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    OFFSET_FROM_EDGES_GOOGLE_MAP_PX
                )
            )
        }
    }
    
    private fun onCinemaListFailed(error: String?) {
        // The favorites check must come first, because both branches match the same prefix and
        // only the favorites flag tells them apart.
        if (error?.startsWith(getString(R.string.one_widget_cinema_no_entry_found_for_prefix)) == true && args.showFavorites) {
            okAlertDialog(
                requireContext(),
                getString(R.string.info),
                getString(R.string.dialog_message_no_favorites)
            )
        } else if (error?.startsWith(getString(R.string.one_widget_cinema_no_entry_found_for_prefix)) == true) {
            okAlertDialog(
                requireContext(),
                getString(R.string.info),
                getString(R.string.one_widget_cinema_no_cinemas_found)
            )
        } else {
            // Any other error message is shown as is; a null message shows the literal fallback
            // text.
            okAlertDialog(
                requireContext(),
                getString(R.string.info),
                error ?: "Empty error."
            )
        }
    }
    
    override fun onInfoWindowClick(marker: Marker) {
        val navController = Navigation.findNavController(context as Activity, R.id.cinema_nav_host_fragment)
        // Expects the marker's tag to hold a CinemaModel; any other tag makes the cast throw.
        navController.navigate(CinemaMapFragmentDirections.mapToCinema(marker.tag as CinemaModel))
    }
    
    companion object {
        /**
         * Zoom level used when exactly one cinema is shown.
         */
        private const val GOOGLE_MAP_ZOOM_FOR_ONE_MODEL = 12f
        /**
         * Padding in pixels between the outermost markers and the map edges when framing several
         * cinemas.
         */
        private const val OFFSET_FROM_EDGES_GOOGLE_MAP_PX = 200
    }
    
}
