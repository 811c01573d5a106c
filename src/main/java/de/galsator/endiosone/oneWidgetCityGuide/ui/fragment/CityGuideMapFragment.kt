/*
 * Shows a tour's stations on a Google map in one of two modes chosen by the navigation arguments.
 * In overview mode it shows every station and a route through them all, with a menu item to leave.
 * In tour mode it shows the route from the device to one station, sound and my-location buttons,
 * and location updates that open a station's detail when the user enters its radius. Data flows
 * from onMapReady, which asks the view model for the tour; the success state fills the station
 * list and markers and requests directions, and the directions LiveData draws the polyline and
 * fits the camera. Every location access goes through checkGpsPermissionAndRun, which parks the
 * action on a stack until the permission result arrives.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.widget.ImageViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideMapFragmentBinding
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions.DirectionRoute
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.CityGuideStationDetailsActivity
import de.galsator.endiosone.oneWidgetCityGuide.util.CityGuideHelper
import de.galsator.endiosone.oneWidgetCityGuide.util.getLastKnownLocation
import de.galsator.endiosone.oneWidgetCityGuide.util.sendNavigationStartEvent
import de.galsator.endiosone.oneWidgetCityGuide.util.sendStationSelectedEvent
import de.galsator.endiosone.oneWidgetCityGuide.util.tagAsCityGuideStation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Stack

/**
 * CityGuideMapFragment is responsible for displaying a map with points and routes.
 * It can  navigate to the next point, mute/unmute the station sound,
 * move to the user's current location, manage location updates, and display routes.
 *
 */
class CityGuideMapFragment : CityGuideBaseFragment(R.layout.one_widget_city_guide_map_fragment) {

    /**
     * Supplies tourId, firstStationId and isOverview, which decide what is loaded and which mode
     * the screen runs in.
     */
    private val args: CityGuideMapFragmentArgs by navArgs()

    /**
     * Built once in onCreate; every marker bitmap comes from makeIcon, so all markers share the
     * same tinted shape.
     */
    private lateinit var mIconGenerator: IconGenerator

    /**
     * Ordered list from the last success state; the order defines the "next station" as index + 1.
     */
    private var stations: List<CityGuideStation> = listOf()

    /**
     * Starts as a copy of stations and shrinks as stations are opened by proximity; when it is
     * empty, back shows the continue-tour dialog instead of the exit dialog.
     */
    private lateinit var unOpenedStations: MutableList<CityGuideStation>

    /**
     * Current target station, set by handleSuccessState, navigateToStation and proximity opening;
     * nextStationBtnAction steps forward from it.
     */
    private var station: CityGuideStation? = null

    /**
     * Toggled by the sound button and handed only to details opened by proximity; details opened
     * from the popup use the default of muted.
     */
    private var isMuted = false

    /**
     * Keeps the same station from reopening on every location update while the user stays inside
     * its radius; cleared once the user is outside it.
     */
    private var lastOpenedStationID: Int? = null

    /**
     * Starts at the configured location and is replaced by the device's last known location; it
     * serves as the second point of the tour-mode route.
     */
    private var myLocation = LocationComponent.configLocation.let { LatLng(it.latitude, it.longitude) }

    private val locationContainer: OneLocationContainer by inject()

    private lateinit var locationCallback: LocationCallback

    private val binding: OneWidgetCityGuideMapFragmentBinding by viewBinding(OneWidgetCityGuideMapFragmentBinding::bind)

    /**
     * Any item selection leaves the screen; the provider is only registered in overview mode.
     */
    private val menuOptionProvider by OptionMenuDelegate(R.menu.one_widget_city_guide_map_menu) {
        leaveScreen()
        return@OptionMenuDelegate true
    }

    /**
     * Null until getMapAsync delivers the map, so every map?. call before that does nothing.
     */
    private var map: GoogleMap? = null

    /**
     * The first lambda handles the popup's navigation button; the trailing lambda opens the
     * station's detail.
     */
    private val infoWindowPopupWindow: MarkerInfoPopupWindow by infoPopUpDelegate({ onNavigationButtonClicked(it) }) {
        openStationDetail(it)
    }

    private val tintColor get() = ThemeComponent.commonColors.secondary

    /**
     * Contrasting colour for the pin icon drawn over the tintColor background.
     */
    private val dynamicTintColor get() = getContrastingColor(tintColor)

    /**
     * Polylines currently drawn, removed before each new route so routes never stack.
     */
    private val polylineList: MutableList<Polyline> = mutableListOf()

    /**
     * Station markers currently drawn, removed before each new set so markers never stack.
     */
    private val stationMarkers: MutableList<Marker> = mutableListOf()

    private fun isOverView() = args.isOverview

    private val viewModel: CityGuideMapViewModel by viewModel<CityGuideMapViewModel>()

    /**
     * Actions waiting for a permission answer: each request pushes one and each result pops the
     * latest.
     */
    private val gpsActions = Stack<() -> Unit>()

    /**
     * Looked up on every access, and null while the fragment is not attached to an activity.
     */
    private val fusedLocationClient get() = activity?.let { LocationServices.getFusedLocationProviderClient(it) }

    private lateinit var locationRequest: LocationRequest

    override val analyticsScreenName: String = "Übersicht: Stationen (Karte)"

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Pixel size of the two-grid-unit dimension plus 100 px; if the dimension resolves to 32 px,
     * the route bounds get 132 px of padding.
     */
    private val mapsBoundsPadding: Int
        get() = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit) + MAP_BOUNDS_PADDINGS

    /**
     * Launches the station detail activity, and onActivityResult handles what it returns.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResult(result)
        }

    /**
     * Prepares the marker icon, the back handling and the location updates used while following a tour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupIconGenerator()
        // Tied to the fragment's lifecycle, so back presses go through backClicked instead of
        // popping straight away.
        requireActivity().onBackPressedDispatcher.addCallback(this) { backClicked() }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Overview mode ignores updates, and only the first location of a batch is checked
                // against the stations.
                if (!isOverView()) {
                    locationResult.locations.firstOrNull()?.let { checkDistance(it.latitude, it.longitude) }
                }
            }
        }
        // Requests high-accuracy fixes every 5 s, but accepts them no faster than every 2.5 s.
        locationRequest = LocationRequest().apply {
            setFastestInterval(MAP_LOCATION_REQUEST_FASTEST_INTERVAL)
            setInterval(MAP_LOCATION_REQUEST_INTERVAL)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
    }

    /**
     * Callback method called when the fragment's view has been created. It sets up the fragment's view.
     *
     * @param view               The view of the fragment.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is removed automatically when the view lifecycle ends.
        if (isOverView()) {
            (activity as? MenuHost)?.addMenuProvider(menuOptionProvider, viewLifecycleOwner)
        }

        (childFragmentManager.findFragmentById(R.id.infoWindowMap) as? SupportMapFragment)?.getMapAsync { onMapReady(it) }

        // Both buttons start hidden in overview mode; navigateToStation makes them visible later.
        binding.soundOffButton.run {
            visibility = if (isOverView()) GONE else VISIBLE
            backgroundTintList = ColorStateList.valueOf(tintColor)
            setOnClickListener { onMuteSoundClicked() }
        }

        binding.myLocationButton.run {
            visibility = if (isOverView()) GONE else VISIBLE
            backgroundTintList = ColorStateList.valueOf(tintColor)
            setOnClickListener { moveToMyLocation() }
        }

        // Observers are attached before getMyLocation, which may start a permission request as
        // soon as the screen opens.
        subscribeToViewModel()
        getMyLocation()
    }


    private fun subscribeToViewModel() {
        with(viewModel) {
            state().observe(viewLifecycleOwner) { state ->
                if (state is StatefulViewModel.State.Success) {
                    // Only success replaces the station data, while handleNonSuccessState still
                    // receives every state, success included.
                    handleSuccessState(state.data)
                }
                handleNonSuccessState(state)
            }
            viewEvents().observe(viewLifecycleOwner) { viewEvent ->
                when (viewEvent) {
                    is StatefulViewModel.ViewEvent.Progress -> binding.flProgress.visibility =
                        if (viewEvent.showProgress) VISIBLE else GONE
                    else -> {}
                }
            }

            // Each directions emission replaces the drawn route and moves the camera to fit it.
            directions.observe(viewLifecycleOwner) {
                drawRoute(it)
            }
        }
    }


    /**
     * Each success resets the station list and the unopened list. If no station matches
     * firstStationId, station stays null and tour mode starts no navigation. In overview mode,
     * directions are requested through all station coordinates in list order, and stations without
     * coordinates are skipped.
     */
    private fun handleSuccessState(stationsList: List<CityGuideStation>) {
        stations = stationsList
        unOpenedStations = stationsList.toMutableList()
        station = stationsList.firstOrNull { it.id == args.firstStationId }
        addStationsToMap()
        if (isOverView()) {
            viewModel.loadDirections(stationsList.mapNotNull { it.placeLatLng })
        } else station?.let { navigateToStation(it) }
    }

    /**
     * Hides the pin and cluster number in the shared marker layout and tints its background, then
     * lets IconGenerator render that view with no extra background. It needs a context, so it runs
     * from onCreate.
     */
    private fun setupIconGenerator() {
        val view = LayoutInflater.from(context).inflate(de.galsator.endiosone.foundation.component.map.R.layout.one_marker_view, null)
        view.findViewById<ImageView>(de.galsator.endiosone.foundation.component.map.R.id.pinIcon)?.gone()
        view.findViewById<TextView>(de.galsator.endiosone.foundation.component.map.R.id.clusterNumber)?.invisible()
        view.findViewById<ImageView>(de.galsator.endiosone.foundation.component.map.R.id.markerBackground)?.run {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor))
        }
        view.findViewById<ImageView>(de.galsator.endiosone.foundation.component.map.R.id.pinIcon)?.run {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(dynamicTintColor))
        }
        mIconGenerator = IconGenerator(requireContext()).apply {
            setContentView(view)
            setBackground(null)
        }
    }

    /**
     * Callback method called when the fragment becomes visible. It starts the map's location updates.
     *
     * @see startLocationUpdates
     */
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Only tour mode requests updates; overview mode never starts them, and the callback
        // ignores them there as well.
        if (!isOverView()) startLocationUpdates()
    }

    /**
     * Callback method called when the fragment becomes hidden. It stops the map's location updates.
     *
     * @see stopLocationUpdates
     */
    override fun onPause() {
        super.onPause()
        if (!isOverView()) stopLocationUpdates()
    }

    /**
     * Results are delivered on the main looper, so the callback can touch views and start
     * activities directly.
     */
    private fun startLocationUpdates() =
        fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

    private fun stopLocationUpdates() {
        // The guard avoids touching the lateinit callback before onCreate has assigned it.
        if (::locationCallback.isInitialized) fusedLocationClient?.removeLocationUpdates(locationCallback)
    }


    /**
     * Fetches the last known location of the device, stores it and passes it to the given action.
     *
     * @see checkGpsPermissionAndRun
     */
    private fun getMyLocation(action: (LatLng) -> Unit = {}) {
        // When the last known location is null, the action is dropped and the previous myLocation
        // is kept.
        checkGpsPermissionAndRun {
            locationContainer.getLastKnownLocation(viewLifecycleOwner) { lng ->
                if (lng != null) {
                    myLocation = lng
                    action(lng)
                }
            }

        }
    }

    /**
     * Moves to the current location of the device on the map and enables the "my location" layer.
     *
     * @see checkGpsPermissionAndRun
     */
    fun moveToMyLocation(callback: (LatLng) -> Unit = {}) {
        // The my-location layer is enabled only inside the action, which runs only once permission
        // has been granted.
        getMyLocation { latLng ->
            map?.isMyLocationEnabled = true
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
            callback(latLng)
        }
    }

    /**
     * Opens the detail of a station once the user is inside its radius and allows reopening it after the user has left it.
     */
    private fun checkDistanceUpdateStations(fragment: CityGuideMapFragment, station: CityGuideStation, distance: Float) {
        // With a radius of 50 m, a distance of 30 m opens the station unless it was the last one
        // opened. A distance of 60 m clears it, so it can open again on return. A distance of
        // exactly 50 m changes nothing. The opened station becomes the current target and leaves
        // the unopened list.
        if (distance > station.radius) {
            if (station.id == fragment.lastOpenedStationID) fragment.lastOpenedStationID = null
        } else if (distance < station.radius) {
            if (station.id != fragment.lastOpenedStationID) {
                fragment.lastOpenedStationID = station.id
                fragment.openStationDetail(station, fragment.isMuted)
                fragment.station = station
                if (fragment.unOpenedStations.contains(station))
                    fragment.unOpenedStations.remove(station)
            }
        }
    }

    /**
     * Location.distanceBetween writes the distance in metres to result[0]; stations without
     * coordinates are skipped.
     */
    private fun checkDistance(userLat: Double, userLon: Double) {
        stations.forEach {
            val point = it.placeLatLng ?: return@forEach
            val result = FloatArray(1)
            Location.distanceBetween(userLat, userLon, point.latitude, point.longitude, result)
            checkDistanceUpdateStations(this, it, result[0])
        }
    }

    /**
     * Handles the click event on a marker on the map.
     * It centers the map on the clicked marker, shows the info popup once the camera is idle and tracks the selection.
     *
     * @param marker The marker that was clicked.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        // The listeners are installed anew on each click. Any camera move dismisses the popup. The
        // idle listener shows the popup once and then removes itself, so later idles don't reopen
        // it.
        map?.let { map ->
            map.setOnCameraMoveStartedListener {
                infoWindowPopupWindow.dismiss()
            }
            map.setOnCameraIdleListener {
                val point = map.projection.toScreenLocation(marker.position)
                infoWindowPopupWindow.setData(marker)
                val contentView = infoWindowPopupWindow.contentView
                // The popup is measured so it can be centred over the marker: with the marker at x
                // = 540 and a popup 400 px wide, the popup's left edge is at 340.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                infoWindowPopupWindow.showAtLocation(
                    view, Gravity.NO_GRAVITY, point.x - contentView.measuredWidth / 2, point.y
                )
                map.setOnCameraIdleListener(null)
            }
            map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
            // Analytics is sent only when the marker's tag resolves to a station.
            marker.tagAsCityGuideStation()?.let { guideViewModel.analyticsHelper.sendStationSelectedEvent(it.title) }
        }
        // Returning true consumes the click, so the map's default info window and camera behaviour
        // don't run.
        return true
    }

    /**
     * Clears old markers, hides the built-in location button and only then requests the tour, so
     * the loaded data always finds a map to draw on.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        googleMap.run {
            clear()
            uiSettings.isMyLocationButtonEnabled = false
            setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        }
        this.map = googleMap
        viewModel.getTourById(args.tourId)
    }

    /**
     * Stores the detail model in OneDetailService before starting the activity. The default keeps
     * details opened from the popup muted.
     */
    private fun openStationDetail(item: CityGuideStation, isMuted: Boolean = true) {
        OneDetailService.setDetailModel(
            with(CityGuideHelper) { item.toDetailModel(
                buttonText = getString(R.string.one_widget_city_guide_start_tour_from_here),
                isMuted = isMuted,
                defaultImageUrl = configValues?.tileData?.defaultImage.orEmpty()
            ) }
        )
        startForResult.launch(Intent(context, CityGuideStationDetailsActivity::class.java).putExtra("widgetId", guideViewModel.widgetId))
    }

    /**
     * In overview mode this moves to a new map destination for the station; in tour mode it
     * retargets the current screen in place.
     */
    private fun onNavigationButtonClicked(station: CityGuideStation) {
        if (isOverView()) {
            findNavController().navigate(CityGuideMapFragmentDirections.navToMap(args.tourId, station.id, false))
            guideViewModel.analyticsHelper.sendNavigationStartEvent(station.title)
        } else
            navigateToStation(station)
    }

    private fun navigateToStation(station: CityGuideStation) {
        this.station = station
        // indexOf compares by equality; a station not in the list gives -1, so getOrNull(0) would
        // offer the first station as the next one.
        val stationIndex = stations.indexOf(station)
        val nextStation = stations.getOrNull(stationIndex + 1)

        return binding.run {
            soundOffButton.visible()
            myLocationButton.visible()
            // Rebuilds the options menu after the mode's visible controls change.
            activity?.invalidateOptionsMenu()
            nextStationButton.run {
                text = nextStation?.let { getString(R.string.one_widget_city_exit_got_to_next_station, it.title) }
                visibility = if (nextStation != null) VISIBLE else GONE
                setOnClickListener { nextStationBtnAction() }
            }
            addStationsToMap()
            // listOfNotNull drops a missing station coordinate, so the directions request then
            // holds only the device location.
            viewModel.loadDirections(listOfNotNull(station.placeLatLng, myLocation))
        }
    }

    private fun nextStationBtnAction() {
        val stationIndex = stations.indexOf(station)
        val nextStation = stations.getOrNull(stationIndex + 1)
        // On the last station nothing happens; the button is hidden there anyway.
        nextStation?.let { navigateToStation(it) }
    }

    /**
     * Each marker's tag holds its station, so marker clicks and the popup can read it back;
     * markers are only added when the map exists.
     */
    private fun addStationsToMap() {
        stationMarkers.forEach { it.remove() }
        stationMarkers.clear()
        stations.asSequence().filter { it.placeLatLng != null }.forEach {
            val icon = mIconGenerator.makeIcon()
            val placeLatLng = it.placeLatLng
            placeLatLng?.run {
                map?.addMarker(
                    MarkerOptions()
                        .position(LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(icon))
                )
            }?.run {
                tag = it
                stationMarkers.add(this)
            }
        }
    }

    private fun drawRoute(routes: List<DirectionRoute>) {
        // An empty result keeps the previous route and camera position.
        if (routes.isEmpty()) return

        polylineList.run {
            forEach { it.remove() }
            clear()
        }

        // All legs and steps are decoded and joined into one point list, so the whole route is
        // drawn as a single polyline.
        val route = routes.asSequence().flatMap { it.legs }.flatMap { it.steps }.flatMap { PolyUtil.decode(it.polyline.points) }.toList()

        val options = PolylineOptions().addAll(route).width(MAP_POLYLINE_WIDTH).color(tintColor).endCap(RoundCap()).jointType(
            JointType.ROUND
        )

        map?.let { polylineList.add(it.addPolyline(options)) }

        // The camera fits the bounds of the first route only.
        val bounds = routes.first().bounds
        val builder = LatLngBounds(bounds.southwest.toLatLng(), bounds.northeast.toLatLng())
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder, mapsBoundsPadding))
    }

    private fun backClicked() {
        if (isOverView())
            leaveScreen()
        else {
            // Tour mode asks before leaving: the continue dialog appears once every station has
            // been opened, and the exit dialog otherwise.
            if (::unOpenedStations.isInitialized && unOpenedStations.isEmpty()) showContinueTourDialog() else showExitDialog()
        }
    }

    private fun showExitDialog() {
        activity?.runOnUiThread {
            val dialog = OneDialog(requireContext())
            dialog.setTitle(getString(R.string.one_widget_city_exit_dialog_title))
            dialog.setMessage(getString(R.string.one_widget_city_exit_dialog_message))
            // Confirming logs the current target's title and leaves the screen; the negative
            // button only closes the dialog.
            dialog.setPositiveButton(getString(R.string.one_widget_city_guide_positive)) {
                guideViewModel.trackAnalyticsEvent("Tour abgebrochen", "aktuelles Ziel: ${station?.title.orEmpty()}", EventType.USER_DECISION)
                leaveScreen()
            }
            dialog.setNegativeButton(getString(R.string.one_widget_city_guide_negative)) {
                dialog.dismiss()
            }
            dialog.show()
            guideViewModel.trackAnalyticsEvent("Tour beenden?", eventType = EventType.POP_UP_VIEW)
        }
    }

    private fun showContinueTourDialog() {
        activity?.runOnUiThread {
            val dialog = OneDialog(requireContext())
            dialog.setTitle(getString(R.string.one_widget_city_exit_dialog_title_all_stations_are_seen))
            // In this dialog the positive button keeps the tour running and the negative button
            // leaves, the reverse of the exit dialog.
            dialog.setPositiveButton(getString(R.string.one_widget_city_guide_positive)) {
                dialog.dismiss()
            }
            dialog.setNegativeButton(getString(R.string.one_widget_city_guide_negative)) {
                leaveScreen()
            }
            dialog.show()
        }
    }

    private fun leaveScreen() = findNavController().popBackStack()

    private fun onMuteSoundClicked() {
        // The new state applies only to details opened by proximity afterwards.
        isMuted = !isMuted
        binding.soundOffButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), if (isMuted) R.drawable.one_widget_city_guide_volume_off else R.drawable.one_widget_city_guide_volume_on
            )
        )
    }

    /**
     * Shown only after a denied permission in tour mode, and offers to open the app's system
     * settings so location can be allowed by hand.
     */
    private fun showOpenSettingsDialog() {
        activity?.runOnUiThread {
            val dialog = OneDialog(requireContext())
            dialog.setTitle(getString(R.string.one_widget_city_access_location_title))
            dialog.setMessage(getString(R.string.one_widget_city_access_location_message))
            dialog.setPositiveButton(getString(R.string.one_widget_city_guide_ok_button)) {
                navigateToSettings()
            }
            dialog.setNegativeButton(getString(R.string.one_widget_city_do_not_allow)) {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Opens this app's details page in the system settings, where permissions can be changed.
     */
    private fun navigateToSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        requireContext().startActivity(intent)
    }


    /**
     * Only fine location is checked. The action is pushed before the launch so onPermissionResult
     * can pop it when the answer arrives.
     */
    private fun checkGpsPermissionAndRun(action: () -> Unit) {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> action()

            else -> {
                gpsActions.push(action)
                requestPermissionLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // Pops the most recent pending action. It runs only on a grant; a denial in overview mode
        // shows nothing.
        if (gpsActions.isEmpty()) return
        gpsActions.pop().run { if (isGranted) this() else if (!isOverView()) showOpenSettingsDialog() }
    }

    /**
     * A station returned under the detail key reopens the map for that station. Any other result
     * code or a missing extra leaves the screen unchanged.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val detailUIModel = result.data?.run {
                // From API 33 the typed getParcelableExtra overload is used; older versions fall
                // back to an untyped read and a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra("ONE_WIDGET_CITY_GUIDE_DETAIL_ACTIVITY_BUNDLE", CityGuideStation::class.java)
                } else {
                    getParcelableExtra<Parcelable>("ONE_WIDGET_CITY_GUIDE_DETAIL_ACTIVITY_BUNDLE") as? CityGuideStation
                }
            }
            if (detailUIModel != null) {
                findNavController().navigate(CityGuideMapFragmentDirections.navToMap(args.tourId, detailUIModel.id, false))
            }
        }
    }

    /**
     * The intervals are in milliseconds, the padding is extra pixels on the bounds inset, and the
     * polyline width is in pixels.
     */
    companion object {
        const val DEFAULT_ZOOM = 14f
        const val MAP_LOCATION_REQUEST_INTERVAL = 5000L
        const val MAP_LOCATION_REQUEST_FASTEST_INTERVAL = 2500L
        const val MAP_BOUNDS_PADDINGS = 100
        const val MAP_POLYLINE_WIDTH = 8f
    }

}
