/*
 * Shows content items as clustered markers on a Google map inside a fragment that shares its view
 * model with the host activity. When the view is created, the MapView is created and the map is
 * requested asynchronously. At the same time the location permission is checked or requested, and
 * the camera then goes to the last known device location or to the configured default. onMapReady
 * builds the cluster manager and renderer, wires marker, cluster and info-window clicks, and only
 * then starts observing content data. Tapping an item reveals a direction button that opens a geo
 * intent.
 */
package de.galsator.onewidgetcontent.ui.fragments.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.AppConfigComponent
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.detail.model.utils.IntentActionViewUtils.toWebUri
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.adapters.OneInfoWindowAdapter
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.databinding.OneWidgetContentMapFragmentBinding
import de.galsator.onewidgetcontent.models.content.OneWidgetContentClusterItem
import de.galsator.onewidgetcontent.models.content.OneWidgetContentClusterRenderer
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItem
import de.galsator.onewidgetcontent.ui.activities.ContentDetailActivity
import de.galsator.onewidgetcontent.ui.fragments.ContentItemsViewModel
import de.galsator.onewidgetcontent.ui.fragments.ContentState
import de.galsator.onewidgetcontent.util.OneWidgetContentHelper

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ContentItemsMapFragment :
    Fragment(R.layout.one_widget_content_map_fragment),
    OnMapReadyCallback {
    companion object {
        private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
        /**
         * Assigned to the renderer in onMapReady; with 2, any two nearby items may be drawn as one
         * cluster instead of two markers.
         */
        private const val DEFAULT_MIN_CLUSTER_ITEMS = 2
        const val DEFAULT_ZOOM = 15f
        private const val MAP_BOUNDS_PADDING = 0.1f

        fun newInstance() = ContentItemsMapFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws when read outside that
     * window.
     */
    private var _binding: OneWidgetContentMapFragmentBinding? = null

    private val binding: OneWidgetContentMapFragmentBinding
        get() = _binding!!

    /**
     * Derived from the current map width: a 1080 px wide map gives (1080 * 0.1).toInt() = 108 px
     * of padding. Before layout the width is 0, so the padding is 0.
     */
    private val mapBoundsPadding: Int
        get() = (binding.oneWidgetContentMapView.width * MAP_BOUNDS_PADDING).toInt()

    private val viewModel: ContentItemsViewModel by activityViewModel()

    /**
     * Null until onMapReady runs, so every camera call goes through a safe call and does nothing
     * before then.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var clusterManager: ClusterManager<OneWidgetContentClusterItem>
    private lateinit var clusterRenderer: DefaultClusterRenderer<OneWidgetContentClusterItem>

    /**
     * Both colours are read once when the fragment is constructed and tint both floating buttons.
     */
    private val secondaryColor = ThemeComponent.commonColors.secondary
    private val iconColor = getContrastingColor(secondaryColor)

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as registerForActivityResult requires. If permission is granted, the my-location layer is
     * enabled and a fix is requested; if it is denied, the camera falls back to the default
     * location.
     */
    @SuppressLint("MissingPermission")
    private val gpsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                googleMap?.isMyLocationEnabled = true
                getUserLocation()
            } else {
                googleMap?.animateCameraToLocation(defaultLocation)
            }
        }

    /**
     * Lazy, so the app config is read only when a fallback is first needed.
     */
    private val defaultLocation by lazy {
        LatLng(
            AppConfigComponent.appConfig.defaultLocation.latitude,
            AppConfigComponent.appConfig.defaultLocation.longitude,
        )
    }

    /**
     * Lazy because requireContext is only valid once attached; the bitmap is built on the first
     * successful location fix.
     */
    private val myLocationIcon by lazy {
        OneWidgetContentHelper
            .tintedBitmapDescriptorFromVector(
                requireContext(),
                R.drawable.one_widget_content_ic_blue_location,
                secondaryColor,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so once per fragment instance rather than once per recreated view.
        viewModel.trackEvent("Kartenansicht: Contenteintr\u00e4ge", eventType = EventType.SCREEN_VIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = OneWidgetContentMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs the host's lifecycle forwarded; onCreate must come before getMapAsync and
        // is paired with the overrides further down.
        binding.oneWidgetContentMapView.onCreate(savedInstanceState)
        try {
            // A failure is only logged; setup continues.
            this.activity?.applicationContext?.let { MapsInitializer.initialize(it) }
        } catch (e: Exception) {
            Log.e("LocationFragment", "Couldn't initialize maps", e)
        }

        with(binding.oneWidgetContentMapFragmentMyLocation) {
            setOnClickListener { getUserLocation() }

            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            imageTintList = ColorStateList.valueOf(iconColor)
        }

        with(binding.oneWidgetContentMapFragmentDirection) {
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            imageTintList = ColorStateList.valueOf(iconColor)
        }

        binding.oneWidgetContentMapView.getMapAsync(this)

        // This permission flow runs alongside map loading rather than waiting for onMapReady.
        if (isGpsPermissionGranted()) {
            getUserLocation()
        } else {
            gpsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Owns item clustering and marker clicks; the renderer decides how items and clusters are
        // drawn.
        clusterManager = ClusterManager(activity, googleMap)
        clusterRenderer =
            OneWidgetContentClusterRenderer(requireContext(), map, clusterManager)
        clusterRenderer.minClusterSize = DEFAULT_MIN_CLUSTER_ITEMS
        clusterManager.renderer = clusterRenderer
        // The detail model is handed to ContentDetailActivity through OneDetailService, not
        // through intent extras.
        clusterManager.markerCollection.apply {
            setInfoWindowAdapter(OneInfoWindowAdapter(requireContext()))
            setOnInfoWindowClickListener {
                // showInfoWindow is only called after the cluster item click listener has put the
                // item in the marker tag.
                val contentItem = it.tag as OneWidgetContentItem
                viewModel.trackEvent("Detailsansicht", contentItem.name, EventType.SCREEN_VIEW)
                OneDetailService.setDetailModel(contentItem.detailModel)
                startActivity(
                    ContentDetailActivity.intent(
                        requireContext(),
                        viewModel.widgetId,
                    ),
                )
            }
        }

        googleMap?.let { map ->
            map.uiSettings.isMapToolbarEnabled = false
            // Lets the cluster manager recluster whenever the camera settles.
            map.setOnCameraIdleListener(clusterManager)
            // Tapping empty map undoes what an item click set up: the direction button is hidden
            // and loses its listener.
            map.setOnMapClickListener {
                binding.oneWidgetContentMapFragmentDirection.apply {
                    gone()
                    setOnClickListener(null)
                }
            }
        }

        setClickListeners(clusterManager)

        // A location result that arrived before the map was ready had no map to move.
        if (isGpsPermissionGranted()) {
            map.isMyLocationEnabled = true
            getUserLocation()
        }

        // Observation starts here because the success branch needs clusterManager, which exists
        // only after this point. Tying the observer to viewLifecycleOwner ends it with the view.
        viewModel.contentData.observe(viewLifecycleOwner) { state ->
            if (state is ContentState.Success) {
                clusterManager.onContentListReady(state.entity)
            } else {
                // handleError only reacts to Empty; other non-success states are ignored.
                handleError(state)
            }
        }
    }

    private fun setClickListeners(clusterManager: ClusterManager<OneWidgetContentClusterItem>) {
        // Returning true consumes the click, replacing the default marker behaviour.
        clusterManager.setOnClusterItemClickListener {
            binding.oneWidgetContentMapFragmentDirection.apply {
                visible()
                // The listener captures the tapped item; an item with a null title makes the
                // button do nothing.
                setOnClickListener { _ ->
                    it.title?.also { title ->
                        actionGeo(
                            context,
                            it.position,
                            title,
                        )
                    }
                }
            }

            // The tag lets the info window click listener in onMapReady recover the content item.
            val contentItemMarker = clusterRenderer.getMarker(it)
            contentItemMarker.tag = it.oneWidgetContentItem
            contentItemMarker.showInfoWindow()

            // Passing the current zoom centres on the item without changing the zoom level.
            googleMap?.animateCameraToLocation(it.position, zoom = googleMap?.cameraPosition?.zoom)

            true
        }

        clusterManager.setOnClusterClickListener(::zoomInToCluster)
    }

    private fun isGpsPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The permission check is skipped here. Callers are the granted branch of the launcher, the
     * granted branches in onViewCreated and onMapReady, and the my-location button.
     */
    @SuppressLint("MissingPermission")
    private fun getUserLocation() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationProviderClient.lastLocation.addOnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null) {
                googleMap?.animateCameraToLocation(defaultLocation)
                return@addOnCompleteListener
            }

            val location = task.result ?: return@addOnCompleteListener
            googleMap?.animateCameraToLocation(
                LatLng(location.latitude, location.longitude),
                locationIcon = myLocationIcon,
            )
        }
    }

    private fun handleError(state: ContentState<*>) {
        if (state is ContentState.Empty) {
            showEmptyDataToast()
        }
    }

    /**
     * Location 52.52, 13.405 with query "Main St" becomes geo:52.52,13.405?q=Main%20St; Uri.encode
     * escapes the title so it cannot break the query part.
     */
    private fun actionGeo(
        context: Context,
        location: LatLng,
        query: String,
    ) {
        Intent(
            Intent.ACTION_VIEW,
            "geo:${location.latitude},${location.longitude}?q=${Uri.encode(query)}".toUri(),
        ).apply {
            // Pinning the package means this throws ActivityNotFoundException when Google Maps is
            // missing, which sends launchSafe into its fallback.
            setPackage(GOOGLE_MAPS_PACKAGE)
        }.also { launchSafe(context, it) }
    }

    private fun launchSafe(
        context: Context,
        intent: Intent,
    ) {
        // NEW_TASK lets the start succeed even when the given context is not an activity. A geo
        // URI fails isValidWebUri, so the fallback converts it with toWebUri.
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // No app handles the intent, so open its data as a web URI instead
            val uri =
                intent.data?.takeIf { isValidWebUri(it) } ?: intent.data?.toWebUri()
            Log.w(ContentItemsMapFragment::class.java.simpleName, e.message.toString())
            Intent(Intent.ACTION_VIEW, uri)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                .also { ContextCompat.startActivity(context, it, null) }
        }
    }

    /**
     * Both checks must pass: isNetworkUrl requires an http or https prefix, and the WEB_URL
     * pattern must match the whole string.
     */
    private fun isValidWebUri(uri: Uri) =
        uri.toString().let {
            URLUtil.isNetworkUrl(it) && Patterns.WEB_URL.matcher(it).matches()
        }

    override fun onStart() {
        super.onStart()
        binding.oneWidgetContentMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.oneWidgetContentMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.oneWidgetContentMapView?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // The MapView is paused before the fragment's own super call, mirroring onResume's order.
        binding.oneWidgetContentMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.oneWidgetContentMapView.onStop()
        super.onStop()
    }

    /**
     * The MapView is destroyed while the binding still exists, then the binding is dropped so the
     * destroyed view is not kept.
     */
    override fun onDestroyView() {
        binding.oneWidgetContentMapView.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fits the camera to the cluster. Items at (52.50, 13.40) and (52.52, 13.42) give a box with
     * those corners, inset by mapBoundsPadding. Returning true suppresses the default cluster
     * click behaviour.
     */
    private fun zoomInToCluster(cluster: Cluster<OneWidgetContentClusterItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()

        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, mapBoundsPadding),
        )

        return true
    }
}
