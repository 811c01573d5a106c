/*
 * Shows events on a Google map as clustered markers and opens a detail bottom sheet for a tapped
 * marker, from which the event can be exported to the device calendar. The map view is started in
 * onViewCreated. Once onMapReady delivers the map, the camera is placed at the configured
 * location, the cluster manager is built and the shared view model's event state is observed. Each
 * success state replaces all cluster items with the events in checked categories. Location and
 * calendar permissions each have their own result launcher, and export results arrive through a
 * LiveData that is shown as a snackbar.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.fragment

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.theme.utils.showLongSnackbarForView
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsMapFragmentBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.domain.models.toDetailModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.toMediaSource
import de.galsator.endiosone.oneWidgetEvents.ui.EventState
import de.galsator.endiosone.oneWidgetEvents.ui.EventsViewModel
import de.galsator.endiosone.oneWidgetEvents.ui.views.checkPermissionAndLaunch
import de.galsator.endiosone.oneWidgetEvents.utils.CalendarUtils
import de.galsator.endiosone.oneWidgetEvents.utils.OneWidgetEventsMapItemRenderer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class EventsMapFragment : Fragment(R.layout.one_widget_events_map_fragment), OnMapReadyCallback {
    companion object {
        private const val DEFAULT_ZOOM = 14f
        /**
         * This is a fraction of the map view's width: a 1080 px wide map gives 108 px of padding
         * around cluster bounds.
         */
        private const val MAP_BOUNDS_PADDING = 0.1f
    }

    internal val calendarUtils: CalendarUtils by inject { parametersOf(activity) }
    private val binding by viewBinding(OneWidgetEventsMapFragmentBinding::bind)
    private val logger by inject<OneLogger>()
    private val logTag = EventsMapFragment::class.java.simpleName
    private var map: GoogleMap? = null
    private var clusterManager: ClusterManager<Event>? = null
    /**
     * The width is read on every access, so the padding follows the map view's current size when a
     * cluster is tapped.
     */
    private val mapBoundsPadding: Int get() = (binding.mapView.width * MAP_BOUNDS_PADDING).toInt()
    internal val viewModel: EventsViewModel by activityViewModel()
    /**
     * The calendar launcher reads this to know which event to export after its permissions are
     * granted. It stays null until the export button is tapped.
     */
    internal var exportingEvent: Event? = null
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.one_widget_events_menu_map, ::optionsItemSelected
    )

    /**
     * The value is lazy, so the configured location is read once, on first use by onMapReady or by
     * the location-denied fallback.
     */
    private val defaultLocation: LatLng by lazy {
        LocationComponent.getConfigLocation().run { LatLng(latitude, longitude) }
    }
    private val locationContainer: OneLocationContainer by inject()
    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * fragment is created.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                // Every requested permission must be granted. One denial leaves the camera at the
                // default location.
                val allPermissionsGranted = permissions.entries.all { it.value }
                if (allPermissionsGranted) {
                    getMyLocation()
                } else {
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM)
                    )
                }
            } else {
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM)
                )
            }
        }

    private val calendarPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val locationPermissionsGranted =
                permissions.isEmpty() || permissions.entries.all { it.value }
            if (!locationPermissionsGranted) {
                val message =
                    getString(R.string.export_event_to_calendar_error_message)
                binding.root.showLongSnackbarForView(message)
            } else {
                // If no event was remembered, a granted result exports nothing.
                exportingEvent?.let { viewModel.exportEventToCalendarWithResult(it, calendarUtils) }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the screen view is tracked once per fragment instance and not again
        // when the view is recreated.
        viewModel.trackEvent(
            name = "Kartenansicht", eventType = EventType.SCREEN_VIEW)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = viewModel.tileWidgetConfig?.title ?: ""
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        val mapViewBundle = savedInstanceState
        // The map view's lifecycle is driven by hand here: it is created with the saved state and
        // resumed at once.
        binding.mapView.onCreate(mapViewBundle)
        binding.mapView.onResume()
        val mapView = binding.mapView
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mapView.onPause()
                mapView.onDestroy()
            }
        })
        try {
            // A failure is only logged, and getMapAsync still runs afterwards.
            activity?.applicationContext?.let { MapsInitializer.initialize(it) }
        } catch (e: Exception) {
            logger.e(logTag, "Couldn't initialize maps", e)
        }

        binding.mapView.getMapAsync(this)
        // The observer is tied to the view lifecycle. true shows the success message and false
        // shows the error message.
        viewModel.exportToCalendarResultLiveData.observe(viewLifecycleOwner) {
            val message = if (it) {
                getString(R.string.export_event_to_calendar_success_message)
            } else {
                getString(R.string.export_event_to_calendar_error_message)
            }
            binding.root.showLongSnackbarForView(message)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        logger.d(logTag, "onMapReady")
        this.map = map
        // The camera starts at the default location before any permission check, so the map has a
        // view even if location is never granted.
        this.map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM)
        )
        // The cluster manager must exist before events are observed, because
        // handleAllEventsSuccess skips every step on a null manager.
        setUpClusterer()
        // Observing uses viewLifecycleOwner, which is only available while the view exists, so the
        // callback does nothing if the view is already gone.
        view?.let { _ ->
            viewModel.stateAllEvents.observe(viewLifecycleOwner) { eventsState ->
                when (eventsState) {
                    is EventState.Empty -> Unit
                    is EventState.Error -> showError()
                    is EventState.Success -> {
                        val events = eventsState.entity
                        handleAllEventsSuccess(events.toMutableList())
                    }

                    is EventState.Loading -> Unit
                    is EventState.NetworkError -> showNetworkError()
                    is EventState.NoConnectionError -> showNoConnection()
                }
            }
            // When the permission is already held, the lambda moves to the user location directly.
            // Otherwise the location launcher handles the answer.
            checkPermissionAndLaunch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationPermissionLauncher,
            ) {
                getMyLocation()
            }
        }
    }

    private fun handleAllEventsSuccess(events: MutableList<Event>) {
        val newLocations = mutableListOf<Event>()
        events.forEach { event ->
            if (viewModel.isEventBelongCheckedCategory(event))
                newLocations.add(event)
        }
        clusterManager?.apply {
            // The items are cleared and added again, so each success state replaces the marker set
            // instead of adding to it.
            clearItems()
            markerCollection.setOnMarkerClickListener { marker ->
                Log.d(ClusterManager::class.java.simpleName, "setOnMarkerClickListener tag: ${marker.tag}")
                // Markers whose tag is not an Event are ignored. Returning true still consumes the
                // click, so the map's default marker behaviour is skipped.
                val event = marker.tag as? Event
                if (event != null)
                    setDetailBottomSheet(event)
                true
            }
        }
        newLocations.forEach { event ->
            event.position
            clusterManager?.addItem(event)
        }
        // Clustering is recomputed after all items are added, so the map shows the new set.
        clusterManager?.cluster()
    }

    private fun setUpClusterer() {
        // If the fragment has no context, the method returns early and no cluster manager is
        // built.
        val context = getContext() ?: return
        clusterManager = ClusterManager(context, map)
        // The cluster manager listens for camera idle, so clusters are recomputed after each pan
        // or zoom.
        map?.setOnCameraIdleListener(clusterManager)
        clusterManager?.apply {
            setRenderer(OneWidgetEventsMapItemRenderer(requireContext(), map, this))
            setAnimation(false)
            // A cluster click zooms to the cluster's items instead of using the default behaviour.
            setOnClusterClickListener(::zoomInToCluster)
        }
    }

    private fun setDetailBottomSheet(event: Event) {
        Log.d(EventsMapFragment::class.java.simpleName, "setEventDetail event: $event")
        val detailModel = event.toDetailModel()
        // Buttons are set only when the detail model has an info model. Without one, the sheet has
        // no export button.
        detailModel.infoModel?.buttons =
            listOf(
                OneDetailInfoButtonModel(
                    text = getString(R.string.export_event_button_text),
                    icon = R.drawable.ic_icons_events_add,
                    clickListener = { _ ->
                        exportingEvent = event
                        checkPermissionAndLaunch(
                            arrayOf(
                                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
                            ),
                            calendarPermissionLauncher,
                        ) {
                            // The event is remembered before exporting, so the calendar launcher
                            // can export the same event.
                            exportingEvent = event
                            viewModel.exportEventToCalendarWithResult(event, calendarUtils)
                        }

                    }
                )
            )
        binding.oneWidgetEventsMapFragmentDetailsBottomSheet.apply {
            setDetailModel(detailModel)
            mediaSource = event.toMediaSource()
            // The sheet opens half expanded, so the map stays partly visible.
            halfExpand()
        }
    }

    fun getMyLocation() {
        map?.isMyLocationEnabled = true
        locationContainer.requestLastKnownUserLocation()
        // The observer removes itself after its first value. The camera moves only once per call,
        // and later location updates are ignored.
        locationContainer.userLocationLiveData.observe(
            viewLifecycleOwner,
            object : Observer<LocationModel> {
                override fun onChanged(value: LocationModel) {
                    val coords = LatLng(value.latitude, value.longitude)

                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            coords, DEFAULT_ZOOM
                        )
                    )
                    locationContainer.userLocationLiveData.removeObserver(this)
                }
            })
    }

    internal fun optionsItemSelected(item: MenuItem): Boolean {
        // Navigates to the destination whose id matches the menu item in the activity's nav host.
        // It returns false if no destination matches.
        return item.onNavDestinationSelected(
            Navigation.findNavController(
                requireActivity(), R.id.nav_host_fragment
            )
        )
    }

    private fun zoomInToCluster(cluster: Cluster<Event>): Boolean {
        // The bounds include every item in the cluster. For items at (50.0, 8.0) and (50.1, 8.2),
        // the bounds span both points and are animated to with the width-based padding.
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()
        map?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                mapBoundsPadding
            )
        )
        // Returning true consumes the cluster click, so the default cluster-click handling does
        // not run.
        return true
    }
}
