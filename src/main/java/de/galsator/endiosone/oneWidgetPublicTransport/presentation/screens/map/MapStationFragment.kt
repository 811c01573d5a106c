/*
 * Shows public transport stations on a map around the user or a configured default point, groups
 * them into clusters and lets the user set a station as route origin or destination. Once the view
 * exists, the map loads asynchronously; when it is ready, the cluster manager is built and the
 * nearby-stations observer is attached. Permission handling and location lookups then call
 * getStopsForLocation. Camera-idle events reload stations for the visible area. Origin and
 * destination are written into the shared config values of the activity-scoped view model by the
 * deeplink, location and dialog paths, which the route and autocomplete screens then receive
 * through navigation.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.onNavDestinationSelected

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.R as oneR
import de.galsator.endiosone.foundation.views.utils.R as utilsR
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.NearbyStationsPostRequest
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.NearbystationsBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentMapBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.CategoriesViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.models.CategoriesNavigationByIdAction
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.AnimateCameraListener
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.MarkerInfoController
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.MarkerInfoPopupWindow
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.infoPopUpDelegate
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportState
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.MapItemRenderer
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Map screen; clusterManager is lateinit and assigned only in onMapReady, so code that may run
 * earlier must check it first.
 */
class MapStationFragment :
    Fragment(R.layout.one_widget_public_transport_fragment_map) {
    private val binding by viewBinding(OneWidgetPublicTransportFragmentMapBinding::bind)

    private val args: MapStationFragmentArgs by navArgs()
    private val navController: NavController
        get() = findNavController()

    private val viewModel: PublicTransportViewModel by activityViewModel()
    private val categoriesViewModel: CategoriesViewModel by viewModel { parametersOf(args.widgetId) }
    /**
     * Config comes from the activity-scoped view model, so writes to origin or destination are
     * shared with other screens using that model; when it is null, every config write below is
     * skipped.
     */
    private val config: PublicTransportConfigValues? by lazy { viewModel.configValues }

    private val defaultLocation: LatLng by lazy {
        val location = LocationComponent.configLocation
        LatLng(location.latitude, location.longitude)
    }
    /**
     * Computed on each read from the current map width, e.g. a 1080 px wide map gives 108 px of
     * padding around zoomed cluster bounds.
     */
    private val mapBoundsPadding: Int
        get() = (binding.fragmentMap.width * MAP_BOUNDS_PADDING_PERCENT).toInt()
    private val locationContainer: OneLocationContainer by inject()

    /**
     * The popup's two actions lead to choosing the station as origin or destination, and to
     * opening its departure detail.
     */
    private val infoWindowPopupWindow: MarkerInfoPopupWindow by infoPopUpDelegate(::navigate, ::openStationDetail)
    private lateinit var clusterManager: ClusterManager<StationItem>
    private var googleMap: GoogleMap? = null
    private var markerInfoController: MarkerInfoController? = null

    /**
     * Main-looper handler used only to delay restoring the camera-idle listener after a cluster
     * zoom.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val isGpsEnabled = MutableLiveData<Boolean>()
    private val userLocationLiveData = MutableLiveData<LatLng?>()
    /**
     * True only when the config allows the current position and a location is known; a null config
     * or null location yields false.
     */
    private val isMyLocationEnabled = userLocationLiveData.map {
        config?.useCurrentPosition == true && it != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance, not again when the view is
        // recreated.
        viewModel.trackEvent("Karte: Haltestellen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(config?.homeTitle.orEmpty())
        (activity as? MenuHost)?.addMenuProvider(getOptionsMenuProvider(), viewLifecycleOwner)
        setupView()
        handleDeeplink()
        // The controller receives onCameraIdle, which is how panning or zooming the map triggers a
        // new station search.
        markerInfoController = MarkerInfoController(view, onCameraIdleListener = ::onCameraIdle)

        // isGpsEnabled has no initial value, so the location button keeps its layout visibility
        // until the permission state is known.
        isGpsEnabled.observe(viewLifecycleOwner) {
            binding.fabMyLocation.isVisible = it
        }
        isMyLocationEnabled.observe(viewLifecycleOwner) {
            // Offers the user's position as origin only while isMyLocationEnabled is true;
            // otherwise the GPS option gets null.
            binding.wayPointsInputs.enableOriginGps(if (it) userLocationLiveData.value else null)
        }
        // Without fine location the permission result decides the first search; with it, the
        // user's location is looked up directly.
        if (!locationContainer.isFineLocationGranted()) {
            requestGpsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            isGpsEnabled.value = true
            getUserLocation()
        }
    }

    /**
     * Registered with viewLifecycleOwner in onViewCreated, so the menu is removed together with
     * the view.
     */
    private fun getOptionsMenuProvider() =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                menuInflater.inflate(R.menu.one_widget_public_transport_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = optionsItemSelected(menuItem)

            override fun onPrepareMenu(menu: Menu) {
                // Without config values, the prices and settings items keep the visibility defined
                // in the menu resource.
                viewModel.configValues?.let {
                    menu.findItem(R.id.public_transport_prices)?.isVisible = it.showPrices
                    menu.findItem(R.id.public_transport_settings)?.isVisible = it.showSettings
                }
            }
        }

    private fun setupView() =
        binding.apply {
            val mapFragment = childFragmentManager.findFragmentById(R.id.fragmentMap) as? SupportMapFragment
            mapFragment?.getMapAsync { map -> onMapReady(map) } // setup map
            // The inputs call goToAutocomplete for text entry and goToRoute for the route action.
            wayPointsInputs.setupView(viewModel.configValues, ::goToAutocomplete, { goToRoute() })
            fabNews.setOnClickListener {
                findNavController().navigate(MapStationFragmentDirections.navToTrafficNews(args.widgetId))
            }
            fabNews.isVisible = viewModel.configValues?.showNews == true
            binding.fabMyLocation.setOnClickListener {
                // Centers on the user's position, or the default location when none is known,
                // without changing the zoom.
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(userLocationLiveData.value ?: defaultLocation))
            }
        }

    /**
     * The three own items navigate or start loading and return false; any other item is handed to
     * navigation by matching its id to a destination.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.public_transport_settings -> {
                navController.navigate(MapStationFragmentDirections.navToSettings(args.widgetId))
                false
            }
            R.id.public_transport_favorites -> {
                navController.navigate(
                    MapStationFragmentDirections.navToFavorites(args.widgetId)
                )
                false
            }

            R.id.public_transport_prices -> {
                // Navigation happens later, when categoriesViewModel emits a
                // CategoriesNavigationByIdAction observed in subscribeToMarkersEvents.
                categoriesViewModel.loadCategoriesIds()
                false
            }
            else -> item.onNavDestinationSelected(findNavController())
        }

    private fun subscribeToMarkersEvents() {
        // Success replaces every cluster item with the new list and re-clusters; Loading is
        // ignored; all other states go to handleError.
        viewModel.nearbyStations.observe(viewLifecycleOwner) { events ->
            when (events) {
                is PublicTransportState.Success -> {
                    // insert all items to map
                    clusterManager.clearItems()
                    clusterManager.addItems(events.entity)
                    clusterManager.cluster()
                }
                !is PublicTransportState.Loading -> {
                    // handle error
                    handleError(events)
                }
                else -> {}
            }
        }
        // Progress events toggle the overlay; for action events only the first argument is used,
        // and only when it is a CategoriesNavigationByIdAction.
        categoriesViewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when {
                viewEvent is StatefulViewModel.ViewEvent.Progress -> {
                    binding.flProgress.isVisible = viewEvent.showProgress
                }
                viewEvent is StatefulViewModel.ViewEvent.Action -> viewEvent.args.firstOrNull()?.let { viewActionEvent ->
                    (viewActionEvent as? CategoriesNavigationByIdAction)?.let {
                        navController.navigate(it.screenId, it.bundle)
                    }
                }
            }
        }
    }

    private fun handleDeeplink() {
        // A deeplink sets the origin to the current location and the destination to the payload
        // point as "lon,lat"; an empty street falls back to the name of the existing destination.
        viewModel.deeplinkPayload?.let { deeplinkPayload ->
            selectCurrentLocationOrigin()
            config?.apply {
                destination =
                    WayPointModel(
                        "${deeplinkPayload.lon},${deeplinkPayload.lat}",
                        deeplinkPayload.street.takeIf { it.isNotEmpty() } ?: config?.destination?.getName(context),
                        type = WayPointType.TYPE_ID
                    )
            }
        }
    }

    /**
     * With permission, every non-null update from the container's location LiveData stores the
     * position and rewrites the origin; without it, the permission request leads to
     * permissionRequestResult instead.
     */
    private fun selectCurrentLocationOrigin() {
        if (locationContainer.isFineLocationGranted()) {
            locationContainer.requestLastKnownUserLocation()
            locationContainer.userLocationLiveData.observe(viewLifecycleOwner) { location ->
                location?.let { userLocationModel ->
                    val latLng = LatLng(userLocationModel.latitude, userLocationModel.longitude)
                    userLocationLiveData.value = latLng
                    writeCurrentLocationToConfigToOriginText(latLng)
                }
            }
        } else {
            requestGpsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Stores the origin as "longitude,latitude", e.g. LatLng(52.5, 13.4) becomes "13.4,52.5", and
     * shows its resolved name in the origin field.
     */
    private fun writeCurrentLocationToConfigToOriginText(latLng: LatLng) {
        config?.apply {
            origin =
                WayPointModel(
                    "${latLng.longitude},${latLng.latitude}",
                    type = WayPointType.TYPE_MY_LOCATION
                )
            binding.wayPointsInputs.originTextView.setText(origin?.getName(context))
        }
    }

    private fun onMapReady(map: GoogleMap?) {
        map?.run {
            // The map's position in the window and a grid-unit offset are handed to the marker
            // info controller along with the popup.
            val location = IntArray(2)
            binding.fragmentMap.getLocationInWindow(location)

            with(markerInfoController) {
                this?.setup(
                    map,
                    location,
                    resources.getDimension(utilsR.dimen.one_and_a_half_grid_unit).toInt(),
                    infoWindowPopupWindow
                )
            }
            // Clears anything already drawn before the cluster manager takes over the markers.
            clear()
        }
        googleMap = map
        // The cluster manager must exist before subscribing, because the stations observer adds
        // items to it.
        setUpClusterer()
        subscribeToMarkersEvents()
        // The first view is always the default location; getUserLocation later animates to the
        // user's position when one is found.
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                defaultLocation,
                DEFAULT_ZOOM
            )
        )
    }

    fun goToAutocomplete(
        text: String,
        origin: Boolean
    ) {
        // The third argument is passed as true on every call from this screen.
        val action = MapStationFragmentDirections.navToAutocomplete(text, origin, true, args.widgetId)
        // Goes through safeNavigate, so a tap after this screen is no longer the current
        // destination does nothing.
        safeNavigate(action)
    }

    fun goToRoute() {
        navController.navigate(
            MapStationFragmentDirections.publicTransportMapStationToRoute(
                args.widgetId
            )
        )
    }

    /**
     * Navigation needs a station id; a missing name is passed as an empty string. The screen-view
     * event is tracked even when there is no id.
     */
    private fun openStationDetail(station: StationItem) {
        station.id?.let { id ->
            navController.navigate(
                MapStationFragmentDirections.publicTransportMapStationToStation(
                    station.name.orEmpty(),
                    id,
                    args.widgetId
                )
            )
        }
        viewModel.trackEvent("Abfahrtszeiten", eventType = EventType.SCREEN_VIEW)
    }

    /**
     * Closes the popup, then asks whether the station is the origin or destination; index 0 means
     * origin and is preselected.
     */
    private fun navigate(stationItem: StationItem) {
        infoWindowPopupWindow.dismiss()
        var selectedIndex = 0
        // The dialog spans 90 percent of the screen width, e.g. 972 px on a 1080 px display.
        val width = (resources.displayMetrics.widthPixels * DIALOGUE_WIDTH).toInt()
        OneDialog(requireContext()).apply {
            setTitle(getString(R.string.one_widget_public_transport_use_location))
            setSingleChoiceItems(
                resources.getStringArray(R.array.dialog).toList(),
                selectedIndex
            ) { newSelected ->
                selectedIndex = newSelected
            }
            setNegativeButton(getString(R.string.one_widget_public_transport_cancel)) {}
            setPositiveButton(getString(android.R.string.ok)) {
                val model = stationItem.toWayPointModel(WayPointType.TYPE_ID)
                if (selectedIndex == 0) {
                    config?.origin = model
                    binding.wayPointsInputs.originTextView.setText(model.getName(context))
                } else {
                    config?.destination = model
                    binding.wayPointsInputs.destinationTextView.setText(model.getName(context))
                }
                // Reloads stations for the current view after the choice is written.
                onCameraIdle()
            }
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Radio buttons get a color that contrasts with the app background so the choices stay
            // readable.
            val radioGroup = findViewById<RadioGroup>(oneR.id.radioGroup)
            radioGroup?.children?.forEach { radioButton ->
                if (radioButton is OneRadioButton) {
                    radioButton.setTextColor(getContrastingColorForAppBackground())
                }
            }
        }.also { dialog ->
            dialog.showDialog()
        }
        viewModel.trackEvent("Station ausw\u00e4hlen als", eventType = EventType.POP_UP_VIEW)
    }

    /**
     * Runs only when the camera has a target; stations are then searched around the map center.
     */
    private fun onCameraIdle() {
        googleMap?.cameraPosition?.target?.let {
            val radius =
                googleMap?.projection?.visibleRegion
                    ?.let { visibleRegion ->
                        val distanceBetweenInMeters = FloatArray(1)

                        // Width of the visible region, measured between its near-left and near-right corners.
                        Location.distanceBetween(
                            visibleRegion.nearLeft.latitude,
                            visibleRegion.nearLeft.longitude,
                            visibleRegion.nearRight.latitude,
                            visibleRegion.nearRight.longitude,
                            distanceBetweenInMeters
                        )
                        // Half the visible width in meters, e.g. a 2400 m wide view gives a 1200 m
                        // radius; without a projection the radius is RADIUS.
                        distanceBetweenInMeters.first().toInt() / 2 // divide by half for radius
                    } ?: RADIUS
            clusterManager.clearItems()
            getStopsForLocation(it, radius)
        }
    }

    private fun setUpClusterer() {
        // Built in onMapReady with the now-set googleMap; the renderer also gets the config
        // values.
        clusterManager = ClusterManager<StationItem>(requireContext(), googleMap).apply {
            renderer = MapItemRenderer(requireContext(), googleMap, this, config)
            setOnClusterClickListener { cluster ->
                return@setOnClusterClickListener (zoomInToCluster(cluster))
            }
            // Item taps open the info popup through the controller and return true so the map does
            // not handle them as well.
            setOnClusterItemClickListener { item ->
                markerInfoController?.onMarkerClicked(item)
                true
            }
        }
        // The map forwards marker taps to the cluster manager; without this neither click listener
        // above would fire.
        googleMap?.setOnMarkerClickListener(clusterManager)
    }

    // zoom into the cluster
    private fun zoomInToCluster(cluster: Cluster<StationItem>): Boolean {
        // Camera-idle handling is switched off during the zoom so the animation does not start a
        // station reload, which would clear the items being zoomed into.
        markerInfoController?.setOnCameraIdleListener(null)
        val cu: CameraUpdate =
            if (cluster.items.isNotEmpty()) {
                val result = LatLngBounds.Builder()
                cluster.items.forEach { result.include(it.position) }
                val bounds = result.build()
                // Zooms so every station in the cluster fits, with padding of 10 percent of the
                // map width; an empty cluster falls back to its position at DEFAULT_ZOOM.
                CameraUpdateFactory.newLatLngBounds(bounds, mapBoundsPadding)
            } else {
                CameraUpdateFactory.newLatLngZoom(
                    cluster.position,
                    DEFAULT_ZOOM
                )
            }
        googleMap?.animateCamera(
            cu,
            AnimateCameraListener {
                // After the animation the markers are re-clustered for the new zoom, and idle
                // handling returns CAMERA_DELAY ms later.
                clusterManager.cluster()
                handler.postDelayed({
                    // restore the camera idle handling after a short delay
                    markerInfoController?.setOnCameraIdleListener { onCameraIdle() }
                }, CAMERA_DELAY)
            }
        )
        // Returning true consumes the tap, so the map does not apply its own default marker
        // behavior.
        return true
    }

    private fun getStopsForLocation(
        location: LatLng,
        radius: Int = RADIUS
    ) {
        // The permission result can arrive before the map is ready, and then clusterManager is not
        // yet assigned.
        if (::clusterManager.isInitialized) {
            with(clusterManager) {
                clearItems()
                cluster()
            }
        }
        // Sends latitude and longitude as strings with the radius in meters and at most
        // MAX_RESULTS stations; results come back through viewModel.nearbyStations.
        viewModel.loadNearbyStations(
            NearbystationsBody().apply {
                nearbyStationsPostRequest =
                    NearbyStationsPostRequest(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        radius,
                        MAX_RESULTS
                    )
            }
        )
    }

    private fun handleError(state: PublicTransportState<*>) {
        // Error shows a generic error, Empty shows nothing, NetworkError and NoConnectionError
        // show their own messages, and any other state is ignored.
        when (state) {
            is PublicTransportState.Error -> {
                showError()
            }
            !is PublicTransportState.Empty -> {
                when (state) {
                    is PublicTransportState.NetworkError -> {
                        showNetworkError()
                    }
                    is PublicTransportState.NoConnectionError -> {
                        showNoConnection()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    // gps
    private val requestGpsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            permissionRequestResult(isGranted)
        }

    /**
     * On denial, the user location is cleared, which disables the GPS origin, and stations are
     * loaded around the default location. The analytics event is sent in both cases.
     */
    private fun permissionRequestResult(isGranted: Boolean) {
        isGpsEnabled.value = isGranted
        if (isGranted) {
            getUserLocation()
        } else {
            userLocationLiveData.value = null
            getStopsForLocation(defaultLocation)
        }
        viewModel.trackLocationPermissionDialogAnalyticsEvent(isGranted)
    }

    private fun getUserLocation() {
        // A null location is stored as null and leads to neither a station search nor a camera
        // move.
        locationContainer.requestLastKnownLocation(viewLifecycleOwner) { latLng ->
            userLocationLiveData.value = latLng
            latLng?.let {
                getStopsForLocation(it)
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        DEFAULT_ZOOM
                    )
                )
            }
        }
    }

    /**
     * Navigates only when the current destination defines the action, so a repeated call after
     * leaving this screen does nothing.
     */
    private fun safeNavigate(destination: NavDirections) {
        navController.currentDestination?.let { curr ->
            if (curr.getAction(destination.actionId) != null) {
                navController.navigate(destination)
            }
        }
    }

    companion object {
        /**
         * Fallback search radius in meters, also used when the visible region cannot be measured.
         */
        private const val RADIUS = 3000
        /**
         * Delay in ms before camera-idle handling resumes after a cluster zoom.
         */
        private const val CAMERA_DELAY = 200L
        private const val MAX_RESULTS = 100
        private const val DEFAULT_ZOOM = 16f
        private const val MAP_BOUNDS_PADDING_PERCENT = 0.1f
        /**
         * Fraction of the screen width used for the origin/destination dialog.
         */
        private const val DIALOGUE_WIDTH = 0.9f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller holds map and view resources set up in onMapReady, which are released
        // together with the view.
        markerInfoController?.clearResources()
    }
}
