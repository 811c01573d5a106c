/*
 * Shows transit stations on a Google Map around either the user's position or a configured default
 * location, grouped into clusters. Once the map is ready, the fragment centres the camera on the
 * default location and builds the cluster manager and renderer. It then resolves the location
 * permission and starts collecting the view model state. Every time the camera comes to rest,
 * stations are requested again around its centre, with a search radius derived from the zoom
 * level. Results come back through the view model state and are rendered into the clusters. The
 * view binding exists only between onCreateView and onDestroyView, and the map-related calls rely
 * on onMapReady having run first.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.fragment

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.OneEditText
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.FragmentDepartureMonitorMapBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.MainViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.adapter.MapItemInfoWindowAdapter
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.viewmodel.MapViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.utils.DepartureMonitorClusterItemRenderer

import kotlin.math.abs
import kotlin.math.min

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This fragment shows a Google Map and its stops
 *
 */
class MapFragment : Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    ClusterManager.OnClusterItemInfoWindowClickListener<StationModel> {
    private val logger: OneLogger by inject()
    private val logTag: String = "MapFragment"
    private var _binding: FragmentDepartureMonitorMapBinding? = null
    /**
     * checkNotNull throws IllegalStateException when the binding is accessed before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var map: GoogleMap? = null
    private val secondaryColor: Int by lazy { ThemeComponent.commonColors.secondary }
    /**
     * Padding is a tenth of the map view's pixel width, so a 1080 px wide map gives 108 px. It
     * reads the binding, so it is only valid while the view exists.
     */
    private val mapBoundsPadding: Int
        get() = (binding.mapView.width * MAP_BOUNDS_PADDING).toInt()

    // The default location to use when location permission is not granted
    private val mDefaultLocation: LatLng by lazy {
        // Read once on first access and then cached for the lifetime of the fragment instance.
        val location: LocationModel = LocationComponent.configLocation
        LatLng(location.latitude, location.longitude)
    }

    // last camera position, used to re-cluster only when the zoom has changed
    private var previousCameraPosition: CameraPosition? = null

    // Location container able to retrieve the user position and listen to user movements
    private val locationContainer: OneLocationContainer by inject()

    // cluster manager of Google Maps, manages marker groups
    private lateinit var clusterManager: ClusterManager<StationModel>

    // renderer for the clusterManager of Google Maps, customizes the markers
    private lateinit var clusterRenderer: DepartureMonitorClusterItemRenderer

    //currently selected marker, needed for the idle event
    private var selectedMarker: Marker? = null

    //current radius for nearby station requests
    private var nearbyStationRadius: Int = DEFAULT_NEARBY_STATION_RADIUS

    /**
     * Scoped to the activity and shared with other screens, whereas the MapViewModel below belongs
     * to this fragment only.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val viewModel: MapViewModel by viewModel()

    // Requests the fine location permission, falls back to the default location if it is denied
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            when (granted) {
                // After a grant the my-location layer is turned on and a single user position is
                // fetched. The safe call skips the layer when the map is not ready yet.
                true -> {
                    logger.d(logTag, "PERMISSION_GRANTED")
                    map?.isMyLocationEnabled = true
                    getUserLocation()
                }
                // A denial still fills the map, using the configured default location and the
                // current radius.
                false -> getStopsForLocation(mDefaultLocation)
            }
        }

    // The menu provider which adds the menu items navigating to the favorites and the near me screen
    private val optionMenuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.departure_monitor_menu_map, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return optionsItemSelected(menuItem)
            }

            override fun onPrepareMenu(menu: Menu) {
                // Both icons are recoloured with the theme's secondary colour each time the menu
                // is prepared.
                menu.findItem(R.id.oneWidgetDepartureMonitorFavoritesFragment).tint(secondaryColor)
                menu.findItem(R.id.oneWidgetDepartureMonitorNearMeFragment).tint(secondaryColor)
            }

            private fun MenuItem.tint(
                @ColorInt color: Int,
            ) {
                // The drawable is tinted in place and then assigned back, so the item shows the
                // tinted icon.
                icon = icon?.apply { DrawableCompat.setTint(this, color) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the screen view is counted once per fragment instance rather
        // than on every view recreation.
        mainViewModel.trackEvent("Karte", type = EventType.SCREEN_VIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDepartureMonitorMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        initViews()
        // This must come after inflation because it uses binding.mapView. onMapReady follows
        // asynchronously.
        initMap(savedInstanceState)
    }

    // This method is a part of the OnMapReadyCallbackInterface and triggered when the map is ready to be shown
    override fun onMapReady(map: GoogleMap) {
        logger.d(logTag, "onMapReady")
        this.map = map
        // Clearing drops markers left over from an earlier session. The camera starts on the
        // default location at zoom 16 until the user's position is known.
        this.map?.clear()
        this.map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                mDefaultLocation,
                DEFAULT_ZOOM,
            ),
        )
        // Order matters: the permission path calls getStopsForLocation, which needs the lateinit
        // clusterManager. The state subscription needs clusterRenderer, so both are built first.
        setUpClusterer()
        getLocationPermission()
        subscribeToViewModel()
    }

    private fun initViews(): FragmentDepartureMonitorMapBinding =
        binding.apply {
            progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)

            // Pre-fills the search field with the configured stop name, or leaves it empty when
            // none is configured.
            searchTextView.text =
                Editable.Factory.getInstance()
                    .newEditable(mainViewModel.configValues?.searchStopName ?: "")

            searchTextView.setOnEditTextClickListener(
                object : OneEditText.OneEditTextClickListenerAdapter {
                    override fun onTextAreaClicked() {
                        // Tapping the text opens the separate search screen instead of editing the
                        // text here.
                        findNavController().navigate(R.id.oneWidgetDepartureMonitorSearchFragment)
                    }

                    override fun onDrawableClicked() {}

                    override fun onFocusChanged(focused: Boolean) {}

                    override fun onTextCleared() {}
                },
            )
        }

    private fun initMap(savedInstanceState: Bundle?) {
        binding.mapView.apply {
            // The MapView is created and resumed straight away, before the map is requested.
            onCreate(savedInstanceState)
            onResume()
            try {
                // A failed initialisation is only logged, and getMapAsync is still called
                // afterwards.
                MapsInitializer.initialize(requireActivity().applicationContext)
            } catch (e: RuntimeRemoteException) {
                logger.e(logTag, "Couldn't initialize maps", e)
            }
            getMapAsync(this@MapFragment)
        }
    }

    // sets up the cluster manager and renderer and subscribes the manager to map events
    private fun setUpClusterer() {
        // Initialize the cluster manager
        clusterManager = ClusterManager(requireContext(), map)

        // Create custom info windows
        MapItemInfoWindowAdapter(requireContext()).also {
            // The same adapter instance renders info windows for both single station markers and
            // cluster markers.
            clusterManager.markerCollection.setInfoWindowAdapter(it)
            clusterManager.clusterMarkerCollection.setInfoWindowAdapter(it)
        }

        // Set up a custom click listener for clusters
        clusterManager.setOnClusterClickListener { cluster ->
            val boundsBuilder = LatLngBounds.builder()

            // Builds the smallest bounds that contain every station in the cluster. A tap
            // therefore zooms until the whole group fits inside the padded map.
            cluster.items.forEach { boundsBuilder.include(it.position) }

            val bounds = boundsBuilder.build()
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapBoundsPadding))
            // Returning true consumes the click, so the default behaviour of centring the camera
            // and opening an info window does not happen for clusters.
            return@setOnClusterClickListener true
        }

        clusterManager.setOnClusterItemInfoWindowClickListener(this)
        clusterManager.setOnClusterItemClickListener { item ->
            selectedMarker = clusterRenderer.getMarker(item)
            mainViewModel.trackEvent("Karte", "fokusiert", EventType.SCREEN_VIEW)
            // Returning false keeps the default handling, which opens the info window and moves
            // the camera.
            return@setOnClusterItemClickListener false
        }

        // Set the OnInfoWindowClickListener for the cluster manager so we can navigate to the
        // station details screen after the info window has been clicked!
        map?.setInfoWindowAdapter(clusterManager.markerManager)
        // Info window clicks go to the cluster manager, which forwards clicks on station windows
        // to onClusterItemInfoWindowClick.
        map?.setOnInfoWindowClickListener(clusterManager)
        map?.setOnMarkerClickListener(this)
        map?.setOnMapClickListener(this)
        // Camera idle is the trigger for both re-clustering and reloading stations.
        map?.setOnCameraIdleListener(this)

        clusterRenderer = DepartureMonitorClusterItemRenderer(requireContext(), map, clusterManager)
        // The custom renderer replaces the default one and is used on each cluster() call.
        clusterManager.renderer = clusterRenderer
    }

    // loads stops for the given location
    private fun getStopsForLocation(location: LatLng) {
        // Existing items are removed before the request. The clusters are refilled only when the
        // matching Success state arrives.
        clusterManager.clearItems()
        val nearbyStationsBody = NearbyStationsBody()
        nearbyStationsBody.nearbyStationsPostRequest =
            NearbyStationsBody.NearbyStationsPostRequest(
                location.latitude.toString(),
                location.longitude.toString(),
                nearbyStationRadius,
                MAX_RESULTS,
            )
        // Nothing is returned here. The outcome reaches the fragment through viewModel.state as
        // Loading, Success or an error state.
        viewModel.loadNearbyStations(nearbyStationsBody)
    }

    // Subscribe to the viewModel.state.
    // This way data will be loaded when screen was opened and every time the user returns to it.
    private fun subscribeToViewModel() =
        collectFlowLifeCycleAware(flow = viewModel.state) { state ->
            when {
                // The safe calls skip the spinner when the view is already gone.
                state is VmState.Loading -> _binding?.progressBar?.visible()
                // Only Success carries data. Every other state goes to handleError.
                state is VmState.Success -> onNearbyStationListReady(state.data.orEmpty())
                else -> handleError(state)
            }
        }

    // After the data is available it can be rendered to the Marker Cluster Renderer.
    private fun onNearbyStationListReady(stations: List<StationModel>) {
        logger.d(logTag, "We have data: ${stations.size}")
        // Cached rendering data is discarded before the new result is applied.
        clusterRenderer.cleanCache()

        stations.forEach {
            if (it != null) {
                clusterRenderer.updateClusterItem(it)
            }
        }

        // Re-clustering makes the renderer show the updated set of stations, and the spinner is
        // hidden afterwards.
        clusterManager.cluster()
        binding.progressBar.gone()
    }

    // in here the click events for the map are defined, not all of them need to be used
    override fun onMapClick(p0: LatLng) {
        // Tapping empty map clears the selection, so the next camera idle reloads stations again.
        selectedMarker = null
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        selectedMarker = marker
        // The cluster manager's listeners decide: a cluster zooms to its stations and consumes the
        // click, while a station returns false, which keeps the default marker behaviour of
        // showing the info window and centring the camera.
        return clusterManager.onMarkerClick(marker)
    }

    override fun onClusterItemInfoWindowClick(model: StationModel) {
        // Navigation happens only for stations with an id. A missing name is passed on as an empty
        // string.
        model.id?.let {
            val action =
                MapFragmentDirections.mapToStationDetails(
                    model.name ?: "",
                    it,
                )
            findNavController().navigate(action)
        }
    }

    // reclusters if the zoom has changed, then gets the nearby stops
    override fun onCameraIdle() {
        // Re-clustering runs on the first idle and then only when the zoom differs from the last
        // stored position. Panning at the same zoom does not re-cluster.
        if (previousCameraPosition == null || previousCameraPosition?.zoom != map?.cameraPosition?.zoom) {
            previousCameraPosition = map?.cameraPosition
            clusterManager.cluster()
        }

        // The camera centre becomes the search point for the next request.
        map?.cameraPosition?.target?.let { latLng ->
            val marker = selectedMarker
            // When a station marker is selected and the camera came to rest within 10 m of it, the
            // idle was caused by centring on that marker. The method then returns without
            // reloading, which would clear the items. Missing station coordinates fall back to
            // 0.0.
            if (marker != null && marker.tag is ClusterItem) {
                val location = floatArrayOf(0f)
                marker.tag?.let {
                    android.location.Location.distanceBetween(
                        latLng.latitude,
                        latLng.longitude,
                        (marker.tag as StationModel).latitude?.toDouble() ?: 0.0,
                        (marker.tag as StationModel).longitude?.toDouble() ?: 0.0,
                        location,
                    )
                }

                // For example, a centre 4 m from the marker returns early, while 25 m goes on to
                // reload.
                if (location[0] < MIN_DISTANCE) {
                    return
                }
            }

            map?.cameraPosition?.zoom?.let { zoom ->
                logger.e(logTag, "zoom: $zoom")
                // The zoom is capped at 18 and truncated to a whole number. Zoom 16 gives 18 − 16
                // = 2 and a radius of 500 + 2 × 500 = 1500. Zoom 12.7 gives 5, so the radius is
                // 3000. Zoom 20 is capped, giving 0, so the radius is 500.
                val zoomDifference = abs(MAX_ZOOM - min(zoom, MAX_ZOOM)).toInt()
                logger.e(logTag, "zoomDifference: $zoomDifference")
                val radius = MIN_RADIUS + zoomDifference * MIN_RADIUS
                nearbyStationRadius = radius
                logger.e(
                    logTag,
                    "current radius: $nearbyStationRadius",
                )
            }

            // Each qualifying idle clears and reloads the stations around the new centre.
            getStopsForLocation(latLng)
        }
    }

    // navigates to the Fragment where user can select a preferred station near him
    private fun navigateToNearMeScreen(
        latitude: String,
        longitude: String,
    ) {
        findNavController().navigate(
            MapFragmentDirections.mapToNearMe(
                latitude,
                longitude,
            ),
        )
    }

    // filter where it will be checked whether the location permission is granted yet, if yes use this permission, if not ask for permission
    private fun getLocationPermission() {
        if (locationContainer.isFineLocationGranted()) {
            // Precise location access granted, enable the my location layer
            map?.isMyLocationEnabled = true
            getUserLocation()
        } else {
            // No location access granted yet, request it
            locationPermissionRequest.launch(
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }

    // gets the user location
    private fun getUserLocation() {
        // A fresh last-known position is requested first. The observer below then takes the next
        // value delivered by the LiveData: the value it held before the request, which observing
        // hands over at once, is skipped.
        val held = locationContainer.userLocationLiveData.value
        locationContainer.requestLastKnownUserLocation()
        locationContainer.userLocationLiveData.observe(
            viewLifecycleOwner,
            object : Observer<LocationModel> {
                override fun onChanged(userPosition: LocationModel) {
                    if (userPosition === held) return
                    LatLng(
                        userPosition.latitude,
                        userPosition.longitude,
                    ).apply {
                        // Stations are loaded around the user, then the camera animates there.
                        // When the animation ends, onCameraIdle reloads with the zoom-based
                        // radius.
                        getStopsForLocation(this)
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                this,
                                DEFAULT_ZOOM,
                            ),
                        )
                    }
                    // The observer removes itself after the first position, so later location
                    // updates do not move the camera again.
                    locationContainer.userLocationLiveData.removeObserver(this)
                }
            },
        )
    }

    // If NearMe item clicked navigate to near me screen, else continue with original item or action
    private fun optionsItemSelected(item: MenuItem): Boolean {
        // Only the near-me item is handled here. Every other item falls through to navigation.
        if (item.itemId == R.id.oneWidgetDepartureMonitorNearMeFragment) {
            if (locationContainer.isFineLocationGranted()) {
                val held = locationContainer.userLocationLiveData.value
                locationContainer.requestLastKnownUserLocation()
                // The same one-shot observer pattern as getUserLocation, but it passes the
                // coordinates as strings to the near-me screen.
                locationContainer.userLocationLiveData.observe(
                    viewLifecycleOwner,
                    object : Observer<LocationModel> {
                        override fun onChanged(userPosition: LocationModel) {
                            if (userPosition === held) return
                            navigateToNearMeScreen(
                                userPosition.latitude.toString(),
                                userPosition.longitude.toString(),
                            )
                            locationContainer.userLocationLiveData.removeObserver(this)
                        }
                    },
                )
            } else {
                // Without the permission, a request is launched instead. On a grant, the launcher
                // callback loads stations on the map rather than navigating.
                locationPermissionRequest.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            }
            // Returning true marks the item as handled in both branches.
            return true
        }
        // Navigates to the destination whose id matches the menu item id.
        return item.onNavDestinationSelected(findNavController())
    }

    // hides the progress bar and shows the message matching the error state
    private fun handleError(state: VmState<*>) {
        // The spinner is hidden for every state that reaches this method, including states that
        // show no message.
        binding.progressBar.gone()
        when (state) {
            is VmState.Error -> showError()

            is VmState.Empty -> showEmptyDataToast()

            is VmState.NetworkError -> showNetworkError()

            is VmState.NoConnectionError -> showNoConnection()

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
        // Dropping the binding lets the view be collected, and any later binding access then
        // throws.
        _binding = null
    }

    companion object {
        private const val DEFAULT_ZOOM = 16f
        /**
         * Fraction of the map width used as padding when zooming to a cluster.
         */
        private const val MAP_BOUNDS_PADDING = 0.1f
        /**
         * Zoom levels above this are treated as this value in the radius formula.
         */
        private const val MAX_ZOOM = 18f
        /**
         * Both the smallest radius and the step added per zoom level below MAX_ZOOM.
         */
        private const val MIN_RADIUS = 500
        /**
         * Used for requests made before the first camera idle has computed a radius.
         */
        private const val DEFAULT_NEARBY_STATION_RADIUS = 2000
        private const val MAX_RESULTS = 100
        /**
         * Distance in metres, as returned by Location.distanceBetween, within which a selected
         * marker suppresses a reload.
         */
        private const val MIN_DISTANCE = 10f
    }
}
