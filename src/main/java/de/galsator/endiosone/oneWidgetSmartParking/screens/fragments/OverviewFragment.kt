/*
 * Shows parking spots as clustered map markers and as a list in a bottom sheet, both filled from
 * the spot list that the view model loads. onViewCreated wires the list, the sheet, the map view
 * and the settings observers. Once the map is ready, onMapReady centres the camera on the
 * configured location, builds the cluster manager and the spot observer, hooks up the free-spots
 * switch and then checks location permission. With permission granted, the device location is read
 * once and copied into the config before the camera moves and data loads; without it, the stored
 * location is used. The free-spots filter and the chosen categories live in shared fields on
 * OneWidgetSmartParkingSettings, which the settings observer and the switch both write.
 */
package de.galsator.endiosone.oneWidgetSmartParking.screens.fragments

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetSmartParking.R
import de.galsator.endiosone.oneWidgetSmartParking.adapters.OneWidgetSmartParkingSpotAdapter
import de.galsator.endiosone.oneWidgetSmartParking.adapters.SpotClickListener
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingFragmentOverviewBinding
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingClusterItem
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingQueryBody
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSettings
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpot
import de.galsator.endiosone.oneWidgetSmartParking.utils.OneWidgetSmartParkingMapItemRenderer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected

/**
 * The start screen of the widget. Contains the [com.google.android.gms.maps.MapView] and a BottomSheet,
 * containing the list of parking spots.
 */
internal class OverviewFragment :
    Fragment(R.layout.one_widget_smart_parking_fragment_overview),
    OnMapReadyCallback,
    SpotClickListener {

    companion object {
        /**
         * Request code sent with the permission request and matched again in
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
        /**
         * Zoom level for every camera move on this screen, both the instant initial move and the
         * animated ones.
         */
        private const val DEFAULT_ZOOM = 16f
    }

    private val binding: OneWidgetSmartParkingFragmentOverviewBinding by viewBinding(
        OneWidgetSmartParkingFragmentOverviewBinding::bind
    )

    private val locationContainer: OneLocationContainer by inject()
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        menuRes = R.menu.one_widget_smart_parking_overview_menu,
        optionMenuCLicked = ::optionsItemSelected
    )

    private val viewModel: OneWidgetSmartParkingViewModel by activityViewModel()

    private var clusterManager: ClusterManager<OneWidgetSmartParkingClusterItem>? = null
    private var map: GoogleMap? = null
    /**
     * Assigned in onViewCreated, so showOverviewSheet and hideOverviewSheet must not run before
     * the view exists.
     */
    private lateinit var overviewBottomSheetBehaviour: BottomSheetBehavior<LinearLayout>
    /**
     * Read from the view model on first access and then kept for the fragment's lifetime. When it
     * is null, there is no adapter, no custom renderer and no camera move.
     */
    internal val tileWidgetConfig by lazy {
        viewModel.tileWidgetConfig
    }
    /**
     * Null when tileWidgetConfig is null, which leaves the recycler view without an adapter and
     * makes submitList a no-op.
     */
    private val spotAdapter by lazy {
        tileWidgetConfig?.let {
            OneWidgetSmartParkingSpotAdapter(this@OverviewFragment, it)
        }
    }
    private val widgetSettingsViewModel: OneWidgetSettingsViewModel by viewModel()
    /**
     * One instance, created with the fragment and reused for both marker taps and list taps.
     */
    private val detailBottomSheet = OneWidgetSmartParkingBottomSheetDialogFragment()
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Falls back to an empty title when the config or its tile data is missing.
        requireActivity().title = tileWidgetConfig?.tileData?.title.orEmpty()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The binding delegate is already cleared here, so the map view is bound from the view.
        OneWidgetSmartParkingFragmentOverviewBinding.bind(requireView()).mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null) {
            binding.mapView.onLowMemory()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads spots each time the fragment is shown again after being hidden.
        if (!hidden) {
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        binding.oneWidgetSmartParkingBottomSheetOverview.let {
            // Set up recyclerView
            it.spotRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // This may assign null when there is no tile config.
            it.spotRecyclerView.adapter = spotAdapter

            // Set up sheet
            overviewBottomSheetBehaviour = BottomSheetBehavior.from(it.bottomSheetOverview)

            // Bottom Sheet Header
            it.oneWidgetSmartParkingBottomSheetHeader
                .bottomSheetHeaderTitle
                .setText(R.string.one_widget_smart_parking_bottom_sheet_title)
        }

        // Initialize the MapView
        binding.mapView.apply {
            // The MapView gets onCreate with the saved state and then onResume right away, so it
            // starts drawing as soon as the view is created.
            onCreate(savedInstanceState)
            onResume()
            try {
                // A failure is only logged, and getMapAsync still runs afterwards.
                MapsInitializer.initialize(requireActivity().applicationContext)
            } catch (e: RemoteException) {
                Log.e(OverviewFragment::class.java.simpleName, "Couldn't initialize maps", e)
            }
            // Hands control to onMapReady once the GoogleMap is available.
            getMapAsync(this@OverviewFragment)
        }

        // Only a non-null OneWidgetSmartParkingSettings updates the shared filter fields and the
        // switch. If this fires after onMapReady has attached the switch listener, a changed
        // isChecked value also saves the settings and reloads.
        widgetSettingsViewModel.settings.observe(viewLifecycleOwner) { settings ->
            if (settings != null && settings is OneWidgetSmartParkingSettings) {
                OneWidgetSmartParkingSettings.filterFreeSpots =
                    settings.filterFreeSpots
                OneWidgetSmartParkingSettings.chosenCategories =
                    settings.chosenCategories
                binding.oneWidgetSmartParkingBottomSheetOverview.freeSpotsSwitch.isChecked =
                    OneWidgetSmartParkingSettings.filterFreeSpots
            }
        }

        widgetSettingsViewModel.savedSettings.observe(viewLifecycleOwner) { settingsSavedSuccess ->
            val messageRes = if (settingsSavedSuccess) {
                R.string.one_widget_smart_parking_settings_saved_success
            } else {
                R.string.one_widget_smart_parking_settings_saved_error
            }
            // Skips the toast when the fragment is no longer attached to a context.
            context?.let {
                Toast.makeText(it, getString(messageRes), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map

        // Moves the camera instantly, without animation, before any spots have loaded. It is
        // skipped when there is no stored user location.
        tileWidgetConfig?.userLocation?.let {
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    DEFAULT_ZOOM
                )
            )
        }

        // This must run before any spots arrive, because setUpClusterer installs the spot
        // observer.
        setUpClusterer()

        // A toggle writes the shared flag, persists the whole settings object and then reloads the
        // spots.
        binding.oneWidgetSmartParkingBottomSheetOverview.freeSpotsSwitch.setOnCheckedChangeListener { _, isChecked ->
            OneWidgetSmartParkingSettings.filterFreeSpots = isChecked
            widgetSettingsViewModel.saveSettings(OneWidgetSmartParkingSettings)
            loadData()
        }

        // Runs last, so the camera already points at the configured location whichever permission
        // branch is taken.
        getLocationPermission()
    }

    // region Permission
    private fun getLocationPermission() {
        when {
            // If permission is granted, the my-location layer is enabled and the device location
            // is fetched. Otherwise the system dialog opens, and its answer arrives in
            // onRequestPermissionsResult.
            locationContainer.isFineLocationGranted() -> {
                map?.isMyLocationEnabled = true
                getUserLocation()
            }
            else -> requestPermissions(
                arrayOf(ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults, as from a cancelled request, counts as denied. Denial falls
            // back to goToLocation with the stored config location.
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> when {
                grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    map?.isMyLocationEnabled = true
                    getUserLocation()
                }
                else -> goToLocation()
            }
        }
    }
    // endregion

    // region Location
    /**
     * Sets up a one time observer which gets triggered when the location is loaded
     */
    private fun getUserLocation() {
        locationContainer.apply {
            // Requests the location, then subscribes. The value held before the request, which
            // observing hands over at once, is skipped; the observer removes itself after the
            // next value, so later location updates never move the camera again.
            val held = userLocationLiveData.value
            requestLastKnownUserLocation()
            userLocationLiveData
                .observe(
                    viewLifecycleOwner,
                    object : Observer<LocationModel> {
                        override fun onChanged(value: LocationModel) {
                            if (value === held) return
                            // Overwrites the coordinates of the existing userLocation. If that is
                            // null, the device coordinates are dropped and goToLocation only loads
                            // data.
                            tileWidgetConfig?.userLocation?.let {
                                it.latitude =
                                    value.latitude
                                it.longitude =
                                    value.longitude
                            }
                            goToLocation()
                            userLocationLiveData.removeObserver(this)
                        }
                    }
                )
        }
    }

    /**
     * Animates to the configured location when one exists, and always loads spots afterwards.
     */
    internal fun goToLocation() {
        tileWidgetConfig?.userLocation?.let {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    DEFAULT_ZOOM
                )
            )
        }
        loadData()
    }

    /**
     * Puts viewModel.widgetId into the query template. The progress bar shown below stays visible
     * until setParkingSpots hides it.
     */
    private fun loadData() {
        // Fetch the parking spots
        val query =
            getString(R.string.one_widget_smart_parking_content_query)
                .format(viewModel.widgetId)
        Log.d(OverviewFragment::class.java.simpleName, "query: $query")
        viewModel.loadSpots(
            OneWidgetSmartParkingQueryBody(query)
        )
        binding.progressBar.visible()
    }

    // endregion

    /**
     * To set up the clustering we need initialize a [ClusterManager]. It, is responsible for
     * adjusting the ui based on the clustering. We can also react on user input (clicks) and
     * define how the items are rendered.
     */
    private fun setUpClusterer() {
        // Setting the manager as the camera-idle listener makes it re-cluster after each pan or
        // zoom.
        clusterManager = ClusterManager<OneWidgetSmartParkingClusterItem>(requireContext(), map)
        map?.setOnCameraIdleListener(clusterManager)
        // The marker tag decides the action: a single cluster item opens the detail sheet, and a
        // list tag from a cluster zooms to its first item. Returning true consumes every click, so
        // the map's default marker behaviour never runs.
        map?.setOnMarkerClickListener { marker ->
            when (marker.tag) {
                is OneWidgetSmartParkingClusterItem -> {
                    marker.tag?.let { item ->
                        detailBottomSheet.clusterItem = item as OneWidgetSmartParkingClusterItem
                        detailBottomSheet.show(childFragmentManager, "tag")
                    }
                }

                is ArrayList<*> -> {
                    // When the marker is from the cluster we don't know which type it is.
                    // For now we just go to the first result of the cluster
                    (marker.tag as ArrayList<*>).firstOrNull()?.let {
                        if (map != null && it is OneWidgetSmartParkingClusterItem) {
                            map!!.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        (it).position.latitude,
                                        (it).position.longitude
                                    ),
                                    DEFAULT_ZOOM
                                )
                            )
                        }
                        // Consumes the click even when the first entry is not a cluster item or
                        // the map is null.
                        return@setOnMarkerClickListener true
                    }
                }
            }
            true
        }

        // The custom renderer is installed only when a tile config exists; otherwise the cluster
        // manager keeps its default renderer.
        tileWidgetConfig?.let {
            clusterManager?.let { clusterManager ->

                    clusterManager.renderer =
                    OneWidgetSmartParkingMapItemRenderer(
                        requireContext(),
                        map!!,
                        clusterManager,
                        it
                    )

            }
        }

        // Clearing the value first stops LiveData from replaying a spot list held from earlier
        // into the observer added next. The null it delivers instead is ignored.
        viewModel.parkingSpotsLiveData.value = null
        viewModel.parkingSpotsLiveData.observe(viewLifecycleOwner) { parkingSpots ->
            parkingSpots?.let {
                setParkingSpots(it.filterNotNull())
            }
        }
    }

    /**
     * Collapses the overview sheet before showing the detail sheet for the tapped spot.
     */
    override fun onSpotCLicked(spot: OneWidgetSmartParkingSpot) {
        hideOverviewSheet()
        detailBottomSheet.clusterItem = OneWidgetSmartParkingClusterItem(spot)
        detailBottomSheet.show(childFragmentManager, "tag")
    }

    private fun setParkingSpots(parkingSpots: List<OneWidgetSmartParkingSpot>) {
        binding.progressBar.gone()
        clusterManager?.clearItems()
        // Only an explicit false counts as free. For example, occupied values false, null and true
        // give a count of 1.
        val numberOfFreeSpots = parkingSpots.count {
            it.occupied == false
        }
        binding.oneWidgetSmartParkingBottomSheetOverview
            .oneWidgetSmartParkingBottomSheetHeader
            .bottomSheetHeaderDescription
            .text = getString(R.string.one_widget_smart_parking_free_spots)
            .format(numberOfFreeSpots)

        // With an empty list, the markers are already cleared, the adapter gets the empty list,
        // and an error dialog is shown.
        if (parkingSpots.isEmpty()) {
            spotAdapter?.submitList(parkingSpots)
            okAlertDialog(
                requireContext(),
                errorTitle = getString(R.string.one_widget_smart_parking_alert_error_title),
                errorText = getString(R.string.one_widget_smart_parking_alert_error_text)
            )
        } else {
            val clusterItems = arrayListOf<OneWidgetSmartParkingClusterItem>()
            for (spot in parkingSpots) {
                val item = OneWidgetSmartParkingClusterItem(spot)
                // Spots without a position are left off the map but still appear in the list,
                // because submitList receives the full parkingSpots.
                if (item.position != null) {
                    clusterItems.add(item)
                }
            }
            clusterManager?.addItems(clusterItems)
            // Re-renders the clusters right away instead of waiting for the next camera idle.
            clusterManager?.cluster()
            spotAdapter?.submitList(parkingSpots)
        }
    }

    private fun optionsItemSelected(menuItem: MenuItem) =
        when (menuItem.itemId) {
            // The refresh item consumes the event and reloads the spots; the filter item opens the
            // filter screen (its destination id); any other item returns false so other handlers
            // can take it.
            R.id.nav_refresh -> true.also { loadData() }
            R.id.nav_filter -> menuItem.onNavDestinationSelected(findNavController())
            else -> false
        }

    /**
     * Expands the overview sheet; hideOverviewSheet collapses it.
     */
    fun showOverviewSheet() {
        overviewBottomSheetBehaviour.state =
            BottomSheetBehavior.STATE_EXPANDED
    }
    fun hideOverviewSheet() {
        overviewBottomSheetBehaviour.state =
            BottomSheetBehavior.STATE_COLLAPSED
    }
}
