/*
 * Shows parking spots as clustered markers on a Google map and opens a detail screen when a
 * marker's info window is tapped. onViewCreated reads the configured default location and requests
 * the map asynchronously. onMapReady then centres the camera, builds the cluster manager, and only
 * after that starts observing the activity-scoped view model, so every parking list arrives after
 * the clusterer exists. Location permission is checked last; if it is granted, the camera animates
 * from the default location to the user's last known position.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetParking.R
import de.galsator.endiosone.oneWidgetParking.databinding.FragmentParkingMapBinding
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.ParkingDetailsActivity
import de.galsator.endiosone.oneWidgetParking.ui.overview.adapter.ParkingMapItemInfoWindowAdapter
import de.galsator.endiosone.oneWidgetParking.ui.overview.utils.ParkingMapItemRenderer
import de.galsator.endiosone.oneWidgetParking.ui.overview.viewmodel.ParkingViewModel
import de.galsator.endiosone.oneWidgetParking.utils.toDetailModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Parking map
 *
 * @constructor Create empty Parking map fragment
 */
class ParkingMapFragment : Fragment(R.layout.fragment_parking_map), OnMapReadyCallback,
    ClusterManager.OnClusterItemInfoWindowClickListener<ParkingSpot> {

    /**
     * Stays null until onMapReady runs, so every call made through it before then does nothing.
     */
    private var mMap: GoogleMap? = null
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Created in setUpClusterer, which onMapReady calls before observing state, so
     * onParkingListReady never reaches it uninitialised.
     */
    private lateinit var mClusterManager: ClusterManager<ParkingSpot>
    /**
     * Set in onViewCreated before getMapAsync, which guarantees onMapReady finds it initialised.
     */
    private lateinit var mDefaultLocation: LatLng
    private var mapView: MapView? = null
    private val logTag = ParkingMapFragment::class.java.simpleName

    private val binding: FragmentParkingMapBinding by viewBinding(FragmentParkingMapBinding::bind)
    private val logger: OneLogger = UtilsComponent.logger
    /**
     * Shared with the host activity, so other fragments of that activity see the same parking
     * state and config.
     */
    private val viewModel: ParkingViewModel by activityViewModel()
    /**
     * Read lazily on the first info window click and cached for later clicks.
     */
    private val config: TileData? by lazy {
        viewModel.configValues
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recorded once per fragment creation, not on every view recreation.
        viewModel.trackEvent("Kartenansicht", type = EventType.SCREEN_VIEW)
    }

    /**
     * Initialises the map
     *
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        val location: LocationModel = LocationComponent.getConfigLocation()
        mDefaultLocation =
            LatLng(location.latitude, location.longitude)

        // A MapView needs the host's lifecycle calls forwarded to it, and onCreate must come
        // before getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        mapView = binding.mapView

        try {
            // A failure here is only logged, and setup continues to getMapAsync.
            activity?.let { MapsInitializer.initialize(it) }
        } catch (e: Exception) {
            logger.e(logTag, "Couldn't initialize maps", e)
        }

        binding.mapView.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Runs tasks once the map is loaded
     *
     * @see OnMapReadyCallback.onMapReady
     */
    override fun onMapReady(map: GoogleMap) {
        logger.d(logTag, "onMapReady")

        mMap = map

        // An immediate jump to the configured location at zoom 14, shown until a user location is
        // known.
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM))
        setUpClusterer()

        // Success states hand their list to the clusterer, and all other states go to the shared
        // non-success handler.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                onParkingListReady(state.data)
            } else {
                handleNonSuccessState(state!!)
            }
        }

        // Called last so that isMyLocationEnabled and the camera move have a map to act on.
        getLocationPermission()
    }

    /**
     * Handle a click on an information window on a map item
     *
     * @see ClusterManager.OnClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick
     * @param parkingSpot Clicked parking spot
     */
    override fun onClusterItemInfoWindowClick(parkingSpot: ParkingSpot) {
        // The detail activity takes its content from OneDetailService, so the model must be stored
        // before the intent starts. When no config is available, an empty string is passed as the
        // default image.
        OneDetailService.setDetailModel(
            parkingSpot.toDetailModel(
                requireContext(),
                config?.defaultImage ?: ""
            )
        )
        val detailActivityIntent = Intent(context, ParkingDetailsActivity::class.java)
        startActivity(detailActivityIntent)
    }

    /**
     * Sets up the clusterer for the map items
     */
    private fun setUpClusterer() {
        // Owns the markers and clusters and re-clusters on its own as the camera moves.
        mClusterManager = ClusterManager(requireContext(), mMap)
        // Individual markers and cluster markers get separate instances of the same adapter.
        mClusterManager.markerCollection.setInfoWindowAdapter(ParkingMapItemInfoWindowAdapter(requireContext()))
        mClusterManager.clusterMarkerCollection.setInfoWindowAdapter(ParkingMapItemInfoWindowAdapter(requireContext()))

        mClusterManager.setOnClusterClickListener(this::zoomInToCluster)
        mClusterManager.setOnClusterItemInfoWindowClickListener(this)
        // The map's info window, click, camera-idle and marker-click events all go to the cluster
        // manager, which passes them to the listeners registered on it above. Camera idle triggers
        // re-clustering for the new zoom.
        mMap?.setInfoWindowAdapter(mClusterManager.markerManager)
        mMap?.setOnInfoWindowClickListener(mClusterManager)
        mMap?.setOnCameraIdleListener(mClusterManager)
        mMap?.setOnMarkerClickListener(mClusterManager)

        // The renderer is set after the listeners so that every later render uses it.
        mClusterManager.renderer = ParkingMapItemRenderer(requireContext(), mMap!!, mClusterManager)
    }

    /**
     * Is called as soon as the parking spot list has been loaded
     * Adds mapItems to the clusterer
     *
     * @param parkingSpots Loaded parking spot list
     */
    private fun onParkingListReady(parkingSpots: List<ParkingSpot>) {
        logger.d(logTag, "We have data: ${parkingSpots.size}")
        // Removes all items from the clusterer before each new list is added, then cluster()
        // recomputes and redraws the groups.
        mClusterManager.clearItems()
        for (spot in parkingSpots) {
            mClusterManager.addItem(spot)
        }

        mClusterManager.cluster()
    }

    /**
     * Get location permission
     *
     */
    private fun getLocationPermission() {
        logger.d(logTag, "getLocationPermission()")

        // If permission is already granted, the blue location dot is shown and the camera moves at
        // once. Otherwise the result comes back through the request code 1 callback.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(logTag, "PERMISSION_GRANTED")
            mMap?.isMyLocationEnabled = true
            getUserLocation()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Handle request permissions result
     *
     * @see androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback.onRequestPermissionsResult
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        logger.d(logTag, "onRequestPermissionsResult requestCode: $requestCode")

        when (requestCode) {
            // Only the first grant result is checked, since a single permission was requested. If
            // it is denied or the result array is empty, the map stays at the default location.
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logger.d(logTag, "PERMISSION_GRANTED")
                    mMap?.isMyLocationEnabled = true
                    getUserLocation()
                }
        }
    }

    /**
     * Get the user location
     */
    private fun getUserLocation() {
        // A client is fetched again each time this runs. The field holds the most recent one.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        try {
            mFusedLocationProviderClient.lastLocation
                .addOnCompleteListener(requireActivity()) { task ->
                    when {
                        // The last location may be null, for example when no fix has been cached
                        // yet. In that case apply is skipped and the camera stays where it is.
                        task.isSuccessful -> task.result?.apply {
                            mMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(latitude, longitude), DEFAULT_ZOOM
                                )
                            )
                        }
                        else -> task.exception?.logMessage()
                    }
                }
        } catch (securityException: SecurityException) {
            // Thrown if the location call runs without permission. It is logged rather than
            // crashing the fragment.
            securityException.logMessage()
        }
    }

    /**
     * Log an exception message
     */
    private fun Exception.logMessage() {
        // Exceptions without a localized message are not logged at all.
        localizedMessage?.let { logger.e(logTag, it, this.fillInStackTrace()) }
    }

    /**
     * Creates the menu options
     *
     * @see Fragment.onCreateOptionsMenu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.parking_menu_map, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handles menu item clicks
     *
     * @see Fragment.onOptionsItemSelected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu item ids are matched to navigation destinations, and super handles any item that
        // matches none.
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)

    }

    /**
     * Handle a click on a cluster
     *
     * @param cluster The cluster clicked
     * @return Whether the event should be considered handled
     */
    private fun zoomInToCluster(cluster: Cluster<ParkingSpot>): Boolean {
        // The bounds cover every item in the clicked cluster. For items at two corners, the camera
        // fits that rectangle.
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()

        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                mapBoundsPadding
            )
        )

        // Returning true marks the click as handled, so the cluster manager does not apply its own
        // default for it.
        return true
    }

    /**
     * Gets the map bounds padding
     *
     * @return Padding for map bounds
     */
    private val mapBoundsPadding: Int
        get() = (binding.mapView.width * MAP_BOUNDS_PADDING).toInt()

    /**
     * The request code ties getLocationPermission to onRequestPermissionsResult.
     * MAP_BOUNDS_PADDING is a fraction of the view width, not pixels.
     */
    companion object {
        private const val DEFAULT_ZOOM = 14f
        private const val MAP_BOUNDS_PADDING = .2f
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    }
}
