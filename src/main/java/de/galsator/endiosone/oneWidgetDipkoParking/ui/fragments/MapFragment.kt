/*
 * Shows a Google map of parking areas around the camera centre, draws them as polygons and offers
 * parking purchases for a tapped area in a bottom sheet. onViewCreated starts observing the view
 * model and sets up the MapView. When the map is ready, onMapReady stores it, builds the cluster
 * manager and its camera-idle listener, then centres the camera on a pending search result, the
 * user's location or the configured default. Each time the camera settles, loadParkingAreas runs,
 * and its successful state is drawn by showPolygons. The map and clusterManager are shared across
 * these callbacks, and clusterManager is assigned only after the map exists.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.MenuHost
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager

import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.core.Optional
import de.galsator.endiosone.foundation.core.getOrNull
import de.galsator.endiosone.foundation.core.toOptional
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.adapters.OneInfoWindowAdapter
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentMapBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.DipkoParkingMapItemRenderer
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.vectorBitmapDescriptor
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.SearchViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class MapFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_map), OnMapReadyCallback {
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentMapBinding::bind)
    private val logTag = MapFragment::class.java.simpleName
    internal val viewModel: MainViewModel by activityViewModel()
    private val searchViewModel: SearchViewModel by activityViewModel()
    private val infoWindowBackgroundColor = Color.WHITE
    /**
     * Stays None until onMapReady, so every map-dependent method quietly does nothing before then,
     * or if MapView setup failed.
     */
    private var map: Optional<GoogleMap> = Optional.None
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var clusterManager: ClusterManager<DipkoParkingModel>
    /**
     * Read once when the fragment is constructed; it is the camera fallback whenever no search
     * result or device location is available.
     */
    private var defaultLocation = LatLng(LocationComponent.configLocation.latitude, LocationComponent.configLocation.longitude)
    /**
     * Read through on every access; when it is null, titles fall back to empty strings and
     * polygons keep the map's default colours.
     */
    private val configValues : DipkoParkingConfigValues?
        get() = viewModel.configValues

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                getMyLocation()
            } else {
                // Without the permission, the camera goes to the configured default location
                // instead of the device location.
                map.getOrNull()?.let { map ->
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onResume() {
        super.onResume()
        refreshUIAfterReLogging()
    }

    private fun refreshUIAfterReLogging() {
        // The flag is cleared before reloading, so a single authorization failure triggers only
        // one reload on the next resume.
        if (viewModel.isLoginAuthorizationFailureOccurred) {
            viewModel.isLoginAuthorizationFailureOccurred = false
            // The map being present implies setUpClusterer already ran in onMapReady, so
            // clusterManager is initialized when it is passed below.
            map.getOrNull()?.let { map ->
                val bounds = map.projection.visibleRegion
                // Example: if the far-left corner is 3000 m from the centre, then 3000 / 1000 * 2
                // gives a 6 km radius.
                val distanceToFarLeft = SphericalUtil.computeDistanceBetween(bounds.farLeft, map.cameraPosition.target)
                // Search radius in km covering the visible region
                val radius = (distanceToFarLeft / METERS_IN_KM) * 2
                map.cameraPosition.target.let { target ->
                    viewModel.loadParkingAreas(target.latitude, target.longitude, radius, clusterManager)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the state observer below is attached.
        viewModel.resetState()
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        initStatusButton()
        initMapView(savedInstanceState)
        // The button starts hidden and appears only while the active-process list is non-empty.
        with(binding.oneWidgetDipkoParkingFragmentMapActiveButton) {
            setOnClickListener {
                findNavController().navigate(MapFragmentDirections.mapToParkingHistory(true))
            }
            gone()
            viewModel.activeParkingProcesses.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    // The count is passed both as the plural quantity and as the format argument,
                    // so 3 processes select the plural form and print 3.
                    text = resources.getQuantityString(R.plurals.one_widget_dipko_parking_active_parktickets,
                        it.size, it.size)
                    visible()
                } else {
                    gone()
                }
            }
        }
        // A Success whose parkingAreas is null changes nothing. An empty list still clears the map
        // in showPolygons and then shows the no-parking sheet. Every other state shows that sheet
        // as well.
        viewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success -> it.data.parkingAreas?.let {
                    handleParkingSuccess(it)
                    if (it.isEmpty()) {
                        showBottomDialogError()
                    }
                }
                else -> showBottomDialogError()
            }
        }
        collectErrorCodeFlow(searchViewModel.errorCodeFlow)
        collectErrorCodeFlow(viewModel.errorCodeFlow)
    }

    private fun initStatusButton() {
        // The service is resolved lazily from Koin's global context, on first access inside the
        // coroutine.
        val imageService by GlobalContext.get().inject<OneImageService>()
        lifecycleScope.launch {
            val icon = imageService.getDrawable(configValues?.fixPurchaseConfirmationButtonParkingDetailIcon)

            binding.oneWidgetDipkoParkingFragmentMapActiveButton.setIcon(icon)
        }
    }

    /**
     * A standalone MapView does not follow the fragment lifecycle by itself, so onCreate and
     * onResume are forwarded here before the map is requested asynchronously.
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        try {
            activity?.applicationContext?.let { MapsInitializer.initialize(it) }
            with(binding.oneWidgetDipkoParkingFragmentMapMapView) {
                onCreate(savedInstanceState)
                onResume()
                getMapAsync(this@MapFragment)
            }
        } catch (e: Exception) {
            // On failure the error is only logged, and map stays None.
            Log.e(logTag, "Couldn't initialize maps", e)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        Log.d(logTag, "onMapReady")
        // Assigned before setUpClusterer and the camera moves, which all read the stored map.
        this.map = map.toOptional()
        this.map.getOrNull()?.let { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM))
            setUpClusterer()
        }
        // A search feature stores coordinates as longitude then latitude, so last() becomes the
        // latitude. The elvis branch runs only when there is no such feature, and then it either
        // locates the user or asks for permission.
        searchViewModel.message.value?.getContentIfNotHandled()?.let { feature ->
            this.map.getOrNull()?.let {
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            feature.geometry.coordinates.last().toDouble(),
                            feature.geometry.coordinates.first().toDouble(),
                        ),
                        DEFAULT_ZOOM,
                    ),
                )
            }
        } ?: if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getMyLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * The bottom sheet is collapsed before drawing; the state observer may expand it again with
     * the error content when the list is empty.
     */
    private fun handleParkingSuccess(parkingLots: List<ParkingArea>) {
        Log.d(logTag, "handleParkingSuccess: $parkingLots")
        binding.oneWidgetDipkoParkingFragmentMapBottomDialog.collapse()
        showPolygons(parkingLots)
    }

    private fun setUpClusterer() {
        map.getOrNull()?.let { map ->
            clusterManager = ClusterManager<DipkoParkingModel>(requireContext(), map).apply {
                setAnimation(false)
                markerCollection.setInfoWindowAdapter(OneInfoWindowAdapter(requireContext()).apply {
                    backgroundColor = infoWindowBackgroundColor
                })
                clusterMarkerCollection.setInfoWindowAdapter(OneInfoWindowAdapter(requireContext()).apply {
                    backgroundColor = infoWindowBackgroundColor
                })
                // A marker for an active parking process opens its ticket detail; any other marker
                // opens the purchase sheet for its area. Unknown ids do nothing. Returning true
                // consumes the click, so the map's default marker behaviour does not run.
                setOnClusterItemClickListener {
                    if (it.isActiveParking) {
                        val parkingProcess = viewModel.getActiveParkingById(it.parkingProcessId)
                        if (parkingProcess != null) {
                            val action = MapFragmentDirections.mapToTicketDetail(
                                parkingProcess,
                                true,
                            )
                            findNavController().navigate(action)
                        }
                    } else {
                        val area = viewModel.getAreaById(it.areaId)
                        if (area != null) {
                            showBottomDialogList(area)
                        }
                    }
                    true
                }
            }
            // The map's own info-window, click and marker listeners are routed to the cluster
            // manager, so cluster items receive the taps handled above.
            map.apply {
                setInfoWindowAdapter(clusterManager.markerManager)
                setOnInfoWindowClickListener(clusterManager)
                setOnMarkerClickListener(clusterManager)
                // Every time the camera settles, areas are reloaded for the visible radius, the
                // loading sheet is shown and the markers are reclustered.
                setOnCameraIdleListener {
                    val bounds = map.projection.visibleRegion
                    val distanceToFarLeft = SphericalUtil.computeDistanceBetween(bounds.farLeft, map.cameraPosition.target)
                    val radius = (distanceToFarLeft / METERS_IN_KM) * 2
                    map.cameraPosition.target.let { target ->
                        viewModel.loadParkingAreas(target.latitude, target.longitude, radius, clusterManager)
                        showBottomDialogLoading()
                    }
                    clusterManager.cluster()
                }
            }
            // The custom renderer is attached last, once the map listeners are wired.
            clusterManager.renderer = DipkoParkingMapItemRenderer(requireContext(), map, clusterManager)
        }
    }

    /**
     * The caller must ensure the location permission is granted; both call sites check or request
     * it first.
     */
    @SuppressLint("MissingPermission")
    fun getMyLocation() {
        map.getOrNull()?.let { map ->
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let {
                    val loc = LatLng(it.latitude, it.longitude)
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, DEFAULT_ZOOM))
                    showUserLocationMarker(loc)
                }
            }.addOnFailureListener {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM))
            }
        }
    }

    private val optionMenuProvider by OptionMenuDelegate(R.menu.one_widget_dipko_parking_menu_map, ::optionsItemSelected)

    /**
     * Unrecognised menu ids are still reported as handled, without navigating.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            R.id.one_widget_dipko_parking_map_action_settings -> R.id.settingsFragment
            R.id.one_widget_dipko_parking_map_action_search -> R.id.searchFragment
            else -> return true
        }
        findNavController().navigate(action)
        return true
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun showUserLocationMarker(location: LatLng) {
        // The marker goes into the cluster manager's plain marker collection rather than being a
        // cluster item, so it is never clustered. The map.clear() in showPolygons removes it on
        // the next successful load.
        clusterManager.markerCollection.addMarker(
            MarkerOptions()
                .position(location)
                .icon(requireContext().vectorBitmapDescriptor(R.drawable.one_widget_dipko_parking_ic_my_location)),
        )
    }

    /**
     * The whole map is cleared before drawing, so only the latest result's polygons remain.
     */
    private fun showPolygons(parkingAreas: List<ParkingArea>) {
        map.getOrNull()?.let {
            it.clear()
        }
        Log.d("TAG", "showPolygons: ${parkingAreas.size}")
        // Config colours are parsed with toColorInt, which throws on an unparsable string, and
        // then get POLYGON_TRANSPARENCY applied via withAlpha. A missing value leaves the
        // polygon's default colour.
        val defaultFillColor = configValues?.polygonColour.let { color ->
            color?.toColorInt()?.withAlpha(POLYGON_TRANSPARENCY)
        }
        val defaultStrokeColor = configValues?.polygonBorderColour.let { color ->
            color?.toColorInt()?.withAlpha(POLYGON_TRANSPARENCY)
        }
        parkingAreas.forEach { parkingArea ->
            map.getOrNull()?.let { map ->
                val polygonOptions = PolygonOptions().strokeWidth(
                    resources.getDimension(R.dimen.polygon_stroke_width),
                )
                if (defaultFillColor != null) {
                    polygonOptions.fillColor(defaultFillColor)
                }
                if (defaultStrokeColor != null) {
                    polygonOptions.strokeColor(defaultStrokeColor)
                }
                // Coordinates are stored as [longitude, latitude]
                parkingArea.polygon?.first()?.forEach {
                    polygonOptions.add(LatLng(it.last(), it.first()))
                }
                map.addPolygon(polygonOptions)
            }
        }
        // The first area's sheet opens automatically only once, while isFirstActiveParkingFetch is
        // still true.
        if (parkingAreas.isNotEmpty() && viewModel.isFirstActiveParkingFetch) {
            showBottomDialogList(parkingAreas[0])
            viewModel.isFirstActiveParkingFetch = false
        }
    }

    private fun showBottomDialogLoading() {
        with(binding.oneWidgetDipkoParkingFragmentMapBottomDialog) {
            title(configValues?.bottomSheetTitle.orEmpty())
            description(configValues?.bottomSheetSubtitle.orEmpty())
            progressBar()
            expand()
        }
    }

    private fun showBottomDialogError() {
        with(binding.oneWidgetDipkoParkingFragmentMapBottomDialog) {
            title(configValues?.bottomSheetNoParkingFoundTitle.orEmpty())
            description(configValues?.bottomSheetNoParkingFoundSubtitle.orEmpty())
            progressBar { it.gone() }
            expand()
        }
    }

    /**
     * Flex purchase is allowed unless a flex purchase already exists. Fix purchase also needs no
     * existing fix purchase for this area. So an existing flex purchase blocks both options, and
     * an existing fix purchase blocks only fix.
     */
    private fun showBottomDialogList(parkingArea: ParkingArea) {
        val rows = arrayListOf<OneItemInfoRowViewState>()
        val isFlexPurchaseAllowed = !viewModel.isFlexParkingAlreadyPurchased
        val isFixPurchaseAllowed = !viewModel.isFixParkingAlreadyPurchased(parkingArea) && !viewModel.isFlexParkingAlreadyPurchased
        // The fix row is always listed. Disallowed rows still appear, dimmed, and their clicks do
        // nothing.
        rows.add(
            configurePurchaseOption(
                title = configValues?.bottomSheetFixTitle.orEmpty(),
                isAllowed = isFixPurchaseAllowed,
            ) {
                if (isFixPurchaseAllowed) {
                    viewModel.startPurchaseProcess(isFlexParking = false, area = parkingArea)
                    findNavController().navigate(MapFragmentDirections.mapToLicencePlates(false))
                }
            },
        )
        // A null zone counts as non-flex, so no flex row is added.
        if (parkingArea.zone?.isFlexParking == true) {
            rows.add(
                configurePurchaseOption(
                    title = configValues?.bottomSheetFlexTitle.orEmpty(),
                    isAllowed = isFlexPurchaseAllowed,
                ) {
                    if (isFlexPurchaseAllowed) {
                        viewModel.startPurchaseProcess(isFlexParking = true, area = parkingArea)
                        findNavController().navigate(MapFragmentDirections.mapToLicencePlates(false))
                    }
                },
            )
        }
        // The info button and description are bound to this particular area on every call.
        with(binding.oneWidgetDipkoParkingFragmentMapBottomDialog) {
            title(configValues?.bottomSheetTitle.orEmpty())
            infoButton {
                findNavController().navigate(MapFragmentDirections.mapToInfo(parkingArea))
            }
            description(parkingArea.name)
            list(rows)
            expand()
        }
    }

    /**
     * Each call inflates a fresh title view. Its text is fully opaque when allowed and half opaque
     * otherwise, and its icon is tinted with getSecondaryColor.
     */
    private fun configurePurchaseOption(
        title: String,
        isAllowed: Boolean,
        onClick: () -> Unit,
    ) = OneItemInfoRowViewState(
        iconViewState = OneItemInfoIconViewState(
            iconDrawable = getDrawable(R.drawable.one_widget_dipko_parking_ic_parking),
        ),
        actionView = View.inflate(requireContext(), R.layout.one_widget_dipko_parking_parking_view, null).apply {
            with(findViewById<OneTextView>(R.id.one_widget_dipko_parking_parking_title)) {
                text = title
                alpha = if (isAllowed) COMPLETELY_OPAQUE else HALF_OPAQUE
            }
            findViewById<ImageView>(R.id.one_widget_dipko_parking_parking_icon)
                .setColorFilter(secondaryColor)
            setOnClickListener {
                onClick()
            }
        }.let { OneItemInfoActionViewState(it) },
    )

    companion object {
        // Converts the meter distances from SphericalUtil into the kilometre radius passed to
        // loadParkingAreas.
        private const val METERS_IN_KM = 1000
        // Passed to withAlpha for both polygon fill and stroke colours.
        private const val POLYGON_TRANSPARENCY = 50
        // Used for every camera move in this fragment.
        private const val DEFAULT_ZOOM = 14f
        private const val COMPLETELY_OPAQUE = 1f
        private const val HALF_OPAQUE = 0.5f
    }
}
