/*
 * Shows charging stations on a map, with a bottom sheet that switches between a station list and
 * one station's charging points, plus a filter sheet and floating buttons. onViewCreated wires the
 * view-model observers, the filters and the map. onMapReady then places the camera, builds the
 * cluster manager once a marker drawable arrives, and runs the location permission and settings
 * flow. Camera idles, filter changes, location fixes and closing the points sheet all end in
 * mapViewModel.getStations with bounds from the current projection, and the stations LiveData
 * feeds results back into the cluster manager.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresPermission
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.domain.style.button.ButtonStyle
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.databinding.FragmentEChargingMapBinding
import de.galsator.endiosone.oneWidgetEChanging.domain.models.StationFiltersModel
import de.galsator.endiosone.oneWidgetEChanging.ui.config.EChargingConfigValues
import de.galsator.endiosone.oneWidgetEChanging.ui.extensions.getBottomSheetGradientDrawable
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.fragments.MapEChargingStationListener
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.fragments.MapEChargingStationPointsFragment
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.fragments.MapEChargingStationsFragment
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.cluster.StationClusterRenderer
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.ext.applyHeight
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.ext.replaceStations
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.ext.toSearchingBoundsWithPadding
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab.ActionButtonStyle
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab.ExtendedFloatingActionButtonStyle
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab.FloatingActionButtonStyle
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab.InfoFloatingButtonBehavior
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab.MapFloatingButtonBehavior
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.filters.FiltersHelper
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetState
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetType
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.SearchingBounds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import de.galsator.endiosone.foundation.views.utils.R as OneViewsRes

/**
 * Acts as the MapView's ready callback and as the listener that the child bottom-sheet fragments
 * call to open a station's charging points, close them or open search.
 */
class MapEChargingFragment : Fragment(R.layout.fragment_e_charging_map), OnMapReadyCallback,
    MapEChargingStationListener {

    companion object {
        private const val TAG = "MapEChargingFragment"
        /**
         * Fractions of screen height: on a 2000 px screen the points sheet is 1000 px tall, the
         * map scrolls 500 px after focusing a station, and the stations list is 1400 px tall.
         */
        private const val CHARGING_POINTS_MAX_HEIGHT_PERCENT = 0.5f
        private const val CHARGING_POINTS_HALF_HEIGHT_PERCENT = 0.25f
        private const val STATIONS_LIST_MAX_HEIGHT_PERCENT = 0.7f
        /**
         * Milliseconds. Only the first fix is used, because the callback unsubscribes after each
         * result.
         */
        private const val LOCATION_REQUEST_INTERVAL: Long = 10000
        private const val LOCATION_REQUEST_FASTEST_INTERVAL: Long = 5000
        /**
         * Zoom used for the first camera placement, for moveToLocation and for the recenter
         * button.
         */
        private const val INITIAL_ZOOM = 12f
        /**
         * Metres the camera target must move away from lastKnownLocation before reloadData counts
         * it as a move.
         */
        private const val MOVE_DISTANCE = 50f
        /**
         * Share of the map view width used as padding when zooming into a cluster, so a 1080 px
         * wide map gives 108 px.
         */
        private const val MAP_BOUNDS_PADDING_PERCENT = 0.10f
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentEChargingMapBinding? = null

    private val binding get() = _binding!!

    private val widgetLinkService by inject<OneWidgetLinkService>()

    private val oneStyles by inject<OneStyles>()
    /**
     * Lazy because the style needs requireContext, so it must first be read after the fragment is
     * attached.
     */
    private val buttonStyle: ButtonStyle by lazy { oneStyles.button.extendedFloatingAction }
    private val actionButtonStyle: ActionButtonStyle
        by lazy { ActionButtonStyle(requireContext(), buttonStyle.attributes) }
    /**
     * Each read builds a new wrapper around the shared actionButtonStyle.
     */
    private val floatingButtonStyle: FloatingActionButtonStyle
        get() = FloatingActionButtonStyle(
            actionButtonStyle
        )
    private val extendedFloatingActionButtonButtonStyle
        get() = ExtendedFloatingActionButtonStyle(
            actionButtonStyle
        )

    private var googleMap: GoogleMap? = null

    private val locationContainer: OneLocationContainer by inject()
    private val navArgs: MapEChargingFragmentArgs by navArgs()
    private val mainViewModel by activityViewModel<MainEChargingViewModel>()
    private val mapViewModel by viewModel<MapEChargingViewModel> { parametersOf(navArgs.widgetId) }
    private val preferences: OnePreferences by inject { parametersOf(navArgs.widgetId) }
    /**
     * Read once from the view model on first access; null when the widget has no configuration,
     * which every use handles with safe calls.
     */
    private val widgetConfigs: EChargingConfigValues? by lazy { mapViewModel.widgetConfigValues }

    private val oneAttributes: OneAttributes by inject()
    /**
     * Built from the location container's configured location; the fallback centre before any real
     * fix arrives.
     */
    private val defaultLocation: LatLng by lazy {
        val configLocation = locationContainer.configLocation
        LatLng(configLocation.latitude, configLocation.longitude)
    }
    /**
     * Updated on camera idles, location fixes and a declined settings dialog, and passed to the
     * search screen. Its initializer reads defaultLocation while the fragment is constructed.
     */
    private var lastKnownLocation: LatLng = defaultLocation
    /**
     * Zoom seen at the last camera idle; reloadData compares the next idle against it and then
     * overwrites it.
     */
    private var cameraZoom = INITIAL_ZOOM

    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener
    /**
     * Height of the stations sheet's success views, measured in onMapReady and used as bottom
     * padding when computing search bounds.
     */
    private var successBottomSheetBottomHeight: Int? = null
    private var previousCameraPosition: CameraPosition? = null

    /**
     * Null when the config has no filters; every filter call goes through a safe call, so
     * filtering then does nothing.
     */
    private val filtersHelper by lazy {
        mapViewModel.widgetConfigValues?.filters?.let { FiltersHelper(preferences, it) }
    }

    /**
     * Assigned in onViewCreated. The observers registered earlier only fire once the view
     * lifecycle is started, which happens after this is set.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private var clusterManager: ClusterManager<Station>? = null
    private var userLocationCallback: LocationCallback? = null
    /**
     * Holds only the first stations fragment, used in onMapReady to measure its success views;
     * later replacements do not update it.
     */
    private var eChargingBottomSheetFragment: MapEChargingStationsFragment? = null

    /**
     * Lazy because the client needs a context.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(
            requireContext()
        )
    }
    /**
     * One high-accuracy request shared by the settings check and the location subscription.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = LOCATION_REQUEST_INTERVAL
        fastestInterval = LOCATION_REQUEST_FASTEST_INTERVAL
        priority = Priority.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Set once the permission prompt has answered, so checkLocationPermission never launches it
     * twice for this fragment instance.
     */
    private var isAskedLocationPermission = false

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * this is a property initializer.
     */
    private val gpsPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            isAskedLocationPermission = true
            // Granted leads into the settings check and location fix. Denied shows a dialog that
            // cannot be dismissed without choosing search or the default location.
            if (isGranted) {
                requestUserLocation()
            } else {
                createLocationDeniedDialogue().show()
            }

            // Records the user's answer as a user-decision event, with the grant result as text.
            mainViewModel.trackEvent(
                name = "Entscheidung Standortfreigabe",
                detail = isGranted.toString(),
                type = EventType.USER_DECISION
            )
        }

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        menuRes = R.menu.map,
        optionMenuCLicked = ::optionsItemSelected
    )

    /**
     * Receives the answer from the location settings resolution dialog launched in
     * requestUserLocation.
     */
    private val settingsResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Location is only subscribed to when the user turned the required settings on; this
            // path is reached only after the permission was found granted.
            if (it.resultCode == Activity.RESULT_OK) {
                subscribeToUserLocationUpdates()
            } else {
                // When settings stay off, the current camera centre becomes the known location and
                // stations are loaded for the visible area instead.
                googleMap?.let { map ->
                    val cameraPosition = map.cameraPosition
                    if (cameraPosition != null) {
                        setLastKnownLocation(cameraPosition.target)
                        mapViewModel.getStations(getSearchBounds())
                    }
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ToolbarTitleChangeListener; otherwise the lateinit
        // stays unset and onViewCreated throws when setting the title.
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.trackEvent(
            name = "Karte",
            type = EventType.SCREEN_VIEW
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEChargingMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title is used when the widget has no configuration.
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            mapViewModel.widgetConfigValues?.tileTitle ?: ""
        )

        (activity as? MenuHost)?.addMenuProvider(
            optionMenuProvider,
            viewLifecycleOwner
        )

        // Order matters. Observers come first, then the info button, then the filters, whose first
        // fetch runs with null bounds because the map is not ready yet. The map is set up last; it
        // later calls onMapReady.
        setupViewModel()
        setupFabInfo()
        initFilters()
        initMap(savedInstanceState)

        binding.fragmentEChargingMapViewBottomSheet.apply {
            background = oneAttributes.getBottomSheetGradientDrawable(resources)
            // The sheet's behavior must exist before handleMapBottomSheetState or
            // actionFilterClicked run.
            behavior = BottomSheetBehavior.from(this)
        }

        // The stations list is the sheet's starting content; onNavigateToStationChargingPoints and
        // onChargingPointClose swap it later.
        val chargingStationsFragment = MapEChargingStationsFragment.newInstance()

        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_e_charging_map_view_bottom_sheet_fragment_container,
                chargingStationsFragment
            )
            .commit()

        eChargingBottomSheetFragment = chargingStationsFragment
    }

    /**
     * The parameter is a single point, the latest location fix. The button animates there at
     * INITIAL_ZOOM. It returns null when the view is already gone, because a location callback can
     * arrive after onDestroyView.
     */
    private fun setupFabRecenter(latLngBounds: LatLng): FloatingActionButton? {
        return _binding?.fabRecenter?.apply {
            floatingButtonStyle.applyTo(this)

            (layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(MapFloatingButtonBehavior())
            // Relayout so the new coordinator behavior takes effect.
            requestLayout()

            setOnClickListener {
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(latLngBounds, INITIAL_ZOOM)
                googleMap?.animateCamera(cameraUpdate)
            }
        }
    }

    private fun setupFabInfo(): ExtendedFloatingActionButton {
        return binding.fragmentEChargingMapInfoButton.apply {
            // The button shows only when the config enables the info web view, and its coordinator
            // behavior is enabled to match.
            val isInfoButtonVisible = mapViewModel.widgetConfigValues?.info?.isInfoWebViewVisible ?: false
            visibility = if (isInfoButtonVisible) View.VISIBLE else View.GONE

            (layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(InfoFloatingButtonBehavior().apply {
                    isBehaviourEnabled = isInfoButtonVisible
                })
            requestLayout()

            extendedFloatingActionButtonButtonStyle.applyTo(this)

            text = widgetConfigs?.info?.mapButtonText
            setIconResource(R.drawable.ic_info)
            setOnClickListener {
                // Opens an empty URL when the config has none.
                openWebLink(mapViewModel.widgetConfigValues?.info?.webUrl ?: "")
            }
        }
    }

    private fun setupViewModel() {
        // Station results drive the markers, and sheet state drives the bottom sheet's mode and
        // height.
        mapViewModel.stationsStateLiveData
            .observe(viewLifecycleOwner, ::handleStations)
        mapViewModel.mapBottomSheetStateLiveData
            .observe(viewLifecycleOwner, ::handleMapBottomSheetState)
    }

    private fun initFilters() {
        val bottomFilter = binding.fragmentEChargingMapViewFilterBottomFilter
        // The first callback fires on filter edits: it stores the new request, reloads stations
        // and tracks one event per changed group, named after the group. The second fires when the
        // filter sheet opens or closes.
        filtersHelper?.setupFilters(
            filtersBottomSheet = bottomFilter,
            filtersChangedListener = { stationsRequest: StationFiltersModel, updatedGroups: List<FilterGroup> ->
                mapViewModel.updateStationRequestFilters(stationsRequest)
                mapViewModel.getStations(getSearchBounds())

                for (updatedGroup in updatedGroups) {
                    val eventName = updatedGroup.name + " angepasst"
                    mainViewModel.trackEvent(
                        name = eventName,
                        type = EventType.OPTIONAL_INTERACTION
                    )
                }
            },
            expandListener = { isVisible: Boolean ->
                behavior.isDraggable = !isVisible
                googleMap?.uiSettings?.isScrollGesturesEnabled = !isVisible
                // Only when setting is visible
                if (isVisible) {
                    mainViewModel.trackEvent(
                        name = "Filter & Einstellungen",
                        type = EventType.SCREEN_VIEW
                    )
                }
            }
        )

        // Start with filters first time
        filtersHelper?.getSettings()?.let { mapViewModel.updateStationRequestFilters(it) }
        setMaxFilterBottomSheetHeight()

        // Rebuilds the availability group from the toggle and writes it into slot 0, so the bottom
        // filter must already hold at least one group with availability first. It then rebuilds
        // the request from all groups and reloads stations.
        mapViewModel.isOnlyAvailableBottomFilterSelectedLiveData.observe(viewLifecycleOwner) { selected: Boolean ->
            filtersHelper?.also { filtersHelper: FiltersHelper ->
                val filterGroups = bottomFilter.filters.toMutableList()
                val availabilityFilterGroup: FilterGroup =
                    filtersHelper.createAvailabilityFilterGroup(selected)
                filterGroups[0] = availabilityFilterGroup

                bottomFilter.setGroups(filterGroups)
                val stationsRequest =
                    filtersHelper.buildStationsRequest(requireContext(), filterGroups)
                mapViewModel.updateStationRequestFilters(stationsRequest)

                mapViewModel.getStations(getSearchBounds())
            }
        }
    }

    /**
     * The MapView needs its lifecycle forwarded; onCreate happens here and the rest in the
     * lifecycle overrides below. getMapAsync later calls onMapReady.
     */
    private fun initMap(savedInstanceState: Bundle?): MapView {
        return binding.fragmentEChargingMapView.apply {
            onCreate(savedInstanceState)
            getMapAsync(this@MapEChargingFragment)
        }
    }

    fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> findNavController().navigate(
                MapEChargingFragmentDirections.mapToSearch(
                    navArgs.widgetId,
                    lastKnownLocation
                )
            )
            R.id.filter -> actionFilterClicked()
        }
        // Returns true only for the two handled items, leaving other menu items to other
        // providers.
        return listOf(R.id.search, R.id.filter).contains(item.itemId)
    }

    private fun actionFilterClicked() {
        val bottomFilter = binding.fragmentEChargingMapViewFilterBottomFilter
        // The filter sheet opens only once the bottom sheet is collapsed. If it is not, it is
        // collapsed first and a one-shot callback opens the filters and then removes itself.
        if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

            // Opens the filters once the bottom sheet has collapsed
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomFilter.expand()
                        behavior.removeBottomSheetCallback(this)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        } else {
            bottomFilter.expand()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.fragmentEChargingMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.fragmentEChargingMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.fragmentEChargingMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.fragmentEChargingMapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        userLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        userLocationCallback = null
        // The MapView belongs to the view, so it is destroyed with the view and not with the
        // fragment.
        binding.fragmentEChargingMapView.onDestroy()
        _binding = null
    }

    override fun onMapReady(map: GoogleMap) {
        // Measured before the first fetch so getSearchBounds can leave room for the sheet; 0 when
        // there is no sheet fragment.
        successBottomSheetBottomHeight = eChargingBottomSheetFragment?.calculateSuccessViewsHeight() ?: 0
        // An address passed in from search takes priority over the known location.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(navArgs.searchAddressLocation ?: lastKnownLocation, INITIAL_ZOOM))
        this.googleMap = map

        // Each marker drawable emission builds a new cluster manager with it.
        mainViewModel.markerDrawableLiveData.observe(viewLifecycleOwner, ::setupCluster)

        googleMap?.setOnCameraIdleListener {
            clusterManager?.onCameraIdle()
            // Stores the camera position on the first idle and afterwards only when the zoom
            // changed.
            previousCameraPosition?.let {
                if( it.zoom != googleMap?.cameraPosition?.zoom) {
                    previousCameraPosition = googleMap?.cameraPosition
                }
            } ?: run {
                previousCameraPosition = googleMap?.cameraPosition
            }
            // Reload only when the camera moved more than MOVE_DISTANCE or the zoom changed; the
            // new target then becomes the reference for the next idle.
            val hasCameraPositionChanged = reloadData(cameraPosition = googleMap?.cameraPosition)
            if (hasCameraPositionChanged) {
                setLastKnownLocation(googleMap?.cameraPosition?.target)
                mapViewModel.getStations(getSearchBounds())
            } else {
                Log.d(tag, "Do nothing")
            }
        }

        // Runs after the map is assigned, so any camera move from the location flow has a map to
        // act on.
        checkLocationPermission()
    }

    /**
     * Swaps the sheet to this station's points, centres the map on the station with zero padding,
     * then scrolls down a quarter of the screen height (500 px on a 2000 px screen) so the station
     * sits above the half-height points sheet.
     */
    override fun onNavigateToStationChargingPoints(station: Station) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_e_charging_map_view_bottom_sheet_fragment_container,
                MapEChargingStationPointsFragment.newInstance(station)
            )
            .commit()

        googleMap?.let { map: GoogleMap ->
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val screenHeightPx: Int = displayMetrics.heightPixels

            val latLngBuilder = LatLngBounds.Builder()
                .include(station.position)
            val latLngBounds: LatLngBounds = latLngBuilder.build()
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    0
                ),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // Moves the station above the charging points bottom sheet
                        map.animateCamera(
                            CameraUpdateFactory.scrollBy(
                                0f,
                                screenHeightPx * CHARGING_POINTS_HALF_HEIGHT_PERCENT
                            )
                        )
                    }

                    override fun onCancel() {
                    }
                }
            )

            // Stores the zoom read right after the animation starts, which the next camera idle
            // compares in reloadData.
            cameraZoom = map.cameraPosition.zoom
        }
    }

    /**
     * Restores the stations list and reloads for the current view.
     */
    override fun onChargingPointClose() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_e_charging_map_view_bottom_sheet_fragment_container,
                MapEChargingStationsFragment.newInstance()
            )
            .commit()

        mapViewModel.getStations(getSearchBounds())
    }

    override fun onNavigateToSearchScreen() {
        navigateToSearchScreen()

        mainViewModel.trackEvent(
            name = "Radius vergrößert",
            type = EventType.OPTIONAL_INTERACTION
        )
    }

    /**
     * Routes camera idle, marker click and info window clicks to a new cluster manager with the
     * station renderer. A cluster tap zooms in; a station tap or info window tap opens its
     * charging points, and returning true consumes the marker click.
     */
    fun setupCluster(markerDrawable: Drawable) {
        googleMap?.let { googleMap: GoogleMap ->
            val clusterManager = ClusterManager<Station>(context, googleMap)
            clusterManager.renderer = StationClusterRenderer(
                requireContext(),
                googleMap,
                clusterManager,
                markerDrawable
            )
            this.clusterManager = clusterManager
            googleMap.setOnMarkerClickListener(clusterManager)
            googleMap.setOnInfoWindowClickListener(clusterManager)

            this.clusterManager?.apply {
                setOnClusterClickListener(::zoomInToCluster)
                setOnClusterItemInfoWindowClickListener(::onNavigateToStationChargingPoints)
                setOnClusterItemClickListener { station: Station ->
                    onNavigateToStationChargingPoints(station)
                    true
                }
            }
        }
    }

    /**
     * Frames all stations of the cluster, with padding, and returns whether there were any, which
     * tells the cluster manager whether the click was handled.
     */
    private fun zoomInToCluster(cluster: Cluster<Station>): Boolean {
        val hasStationClusters: Boolean = cluster.items.isNotEmpty()
        if (hasStationClusters) {
            val latLngBoundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
            for (item: Station in cluster.items) {
                latLngBoundsBuilder.include(item.position)
            }
            val latLngBounds = latLngBoundsBuilder.build()
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    getMapBoundsPadding()
                )
            )
        }
        return hasStationClusters
    }

    /**
     * Returns true if the target is more than 50 m from lastKnownLocation or the zoom differs from
     * cameraZoom. Example: stored zoom 12, new zoom 13, same place gives true, and cameraZoom
     * becomes 13. A null position counts as no move and is compared at INITIAL_ZOOM.
     */
    private fun reloadData(cameraPosition: CameraPosition?): Boolean {
        val hasUserMoved = cameraPosition?.target?.let { target: LatLng ->
            val distance = floatArrayOf(0f)
            Location.distanceBetween(
                target.latitude,
                target.longitude,
                lastKnownLocation.latitude,
                lastKnownLocation.longitude,
                distance
            )
            distance[0] > MOVE_DISTANCE
        } ?: false

        val isZoomUnchanged = cameraZoom == (cameraPosition?.zoom ?: INITIAL_ZOOM)
        val hasUserZoom = !isZoomUnchanged
        cameraZoom = cameraPosition?.zoom ?: INITIAL_ZOOM

        Log.e("MapEChargingFragment" , "userZoomed: " + hasUserZoom)

        return hasUserMoved || !isZoomUnchanged
    }

    /**
     * Null locations are ignored, so the previous location is kept.
     */
    private fun setLastKnownLocation(location: LatLng?) {
        if (location != null) {
            lastKnownLocation = location
        }
    }

    private fun checkLocationPermission() {
        if (isLocationPermissionGranted()) {
            requestUserLocation()
        } else {
            // The prompt is shown at most once, and never when a search address was passed in.
            // Otherwise the camera falls back to the search address or lastKnownLocation.
            if (!isAskedLocationPermission && navArgs.searchAddressLocation == null) {
                gpsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                mainViewModel.trackEvent(
                    name = "Standortfreigabe",
                    type = EventType.POP_UP_VIEW
                )
            } else {
                moveToLocation()
            }
        }
    }

    /**
     * Checks the device location settings against locationRequest. On success it subscribes to
     * updates; a resolvable failure opens the settings dialog, whose answer reaches
     * settingsResultLauncher. Other failures leave the camera where it is.
     */
    private fun requestUserLocation() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val settingsTask = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
        settingsTask.addOnSuccessListener {
            subscribeToUserLocationUpdates()
        }
        settingsTask.addOnFailureListener {
            if (settingsTask.exception is ResolvableApiException) {
                try {
                    // Start the resolution flow using registerForActivityResult
                    (settingsTask.exception as? ResolvableApiException)?.resolution?.let { resolution ->
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolution.intentSender).build()
                        settingsResultLauncher.launch(intentSenderRequest)
                    }
                } catch (sendEx: IntentSender.SendIntentException) {
                    Log.e(TAG, sendEx.message ?: "")
                }
            }
        }
    }

    /**
     * Shows the progress overlay while waiting. The callback runs on the main looper, takes only
     * the newest location in the first result, and updates the recenter button, lastKnownLocation
     * and the camera.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun subscribeToUserLocationUpdates(): Task<Void> = binding.run {
        flProgress.visibility = View.VISIBLE

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.lastOrNull()?.let { location: Location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    setupFabRecenter(latLng)
                    setLastKnownLocation(latLng)

                    moveToLocation()
                }
                // Unsubscribes after the first result, so each call yields one fix and hides the
                // progress overlay again.
                fusedLocationClient.removeLocationUpdates(this)
                flProgress.visibility = View.GONE
            }
        }
        userLocationCallback = locationCallback
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * The search address always wins over lastKnownLocation. The camera jumps without animation
     * and stations reload for the new view.
     */
    fun moveToLocation() {
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                navArgs.searchAddressLocation ?: lastKnownLocation,
                INITIAL_ZOOM
            )
        )
        mapViewModel.getStations(getSearchBounds())
    }

    fun handleStations(state: StationsState) {
        when (state) {
            is StationsState.Success -> {
                // Markers are replaced only once the cluster manager exists, so results that
                // arrive before a marker drawable are dropped.
                clusterManager?.apply {
                    replaceStations(state.entity)
                }
            }

            is StationsState.NetworkError -> showNetworkError()
            is StationsState.NoConnectionError -> showNoConnection()
            is StationsState.Empty -> {
                // An empty result clears all markers instead of leaving stale ones.
                clusterManager?.apply {
                    replaceStations(ArrayList<Station>())
                }
            }
            else -> {}
        }
    }

    /**
     * Charging points force the sheet open. Other types collapse an expanded sheet and keep any
     * other state. Height: stations list 70 % of the screen, charging points 50 %, otherwise the
     * peek height.
     */
    fun handleMapBottomSheetState(state: MapBottomSheetState) {
        behavior.apply {
            this.state = when (state.type) {
                MapBottomSheetType.CHARGING_POINTS -> BottomSheetBehavior.STATE_EXPANDED
                else -> if (this.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else this.state
            }
            this.peekHeight = state.peekHeight
            this.isDraggable = state.isDraggable
        }

        val bottomSheet: ViewGroup = binding.fragmentEChargingMapViewBottomSheet
        val heightPx = when (state.type) {
            MapBottomSheetType.STATIONS_LIST -> getBottomSheetMaxHeight(STATIONS_LIST_MAX_HEIGHT_PERCENT)
            MapBottomSheetType.CHARGING_POINTS -> getBottomSheetMaxHeight(CHARGING_POINTS_MAX_HEIGHT_PERCENT)
            else -> state.peekHeight
        }
        bottomSheet.applyHeight(heightPx)
    }

    /**
     * Falls back to the current peek height when the fragment has no context.
     */
    private fun getBottomSheetMaxHeight(limit: Float) =
        context?.resources?.displayMetrics?.run {
            (heightPixels.toFloat() * limit).toInt()
        } ?: behavior.peekHeight

    /**
     * Caps the filter sheet at 70 % of the screen height, the same as the stations list.
     */
    private fun setMaxFilterBottomSheetHeight(): OneFilterBottomSheet =
        binding.fragmentEChargingMapViewFilterBottomFilter.apply {
            applyHeight((resources.displayMetrics.heightPixels * STATIONS_LIST_MAX_HEIGHT_PERCENT).toInt())
        }

    private fun isLocationPermissionGranted(): Boolean {
        // Reports false when detached, so requireContext is never reached without a context.
        return context != null && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Read when a cluster is clicked, so the map view already has its width.
     */
    private fun getMapBoundsPadding() = (binding.fragmentEChargingMapView.width * MAP_BOUNDS_PADDING_PERCENT).toInt()

    /**
     * Null until the map is ready, so fetches before that run without bounds. The visible area is
     * inset by one grid unit and by the sheet's success-view height at the bottom.
     */
    private fun getSearchBounds(): SearchingBounds? =
        googleMap?.projection?.toSearchingBoundsWithPadding(
            resources.getDimensionPixelSize(OneViewsRes.dimen.one_grid_unit),
            successBottomSheetBottomHeight ?: 0
        )

    private fun openWebLink(url: String) {
        val destination = OneWidgetLinkService.Destination.WebUrl(url = url)
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = destination
            )
        )

        // Tracks the web page as a screen view after the navigation request.
        mainViewModel.trackEvent(
            name = "Webseite",
            type = EventType.SCREEN_VIEW
        )
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: search for an address, or accept
     * and centre on the search address or lastKnownLocation.
     */
    private fun createLocationDeniedDialogue() =
        OneDialog(requireContext()).apply {
            setTitle(widgetConfigs?.map?.mapDialogLocationDeniedHeadline)
            setMessage(widgetConfigs?.map?.mapDialogLocationDeniedBody)
            setNegativeButton(getString(R.string.search_address)) {
                dismiss()
                navigateToSearchScreen()
            }
            setCancelable(false)
            setPositiveButton(getString(R.string.okay)) {
                dismiss()
                moveToLocation()
            }
        }

    /**
     * Hands the search screen the current lastKnownLocation as its starting point.
     */
    fun navigateToSearchScreen () = findNavController().navigate(
        MapEChargingFragmentDirections.mapToSearch(
            navArgs.widgetId,
            lastKnownLocation
        )
    )
}
