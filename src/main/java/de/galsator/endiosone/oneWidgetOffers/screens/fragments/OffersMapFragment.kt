/*
 * Shows offers as clustered markers on a Google map, inside an abstract fragment whose subclasses
 * decide how a chosen offer is opened. onViewCreated creates and resumes the MapView and requests
 * the map asynchronously. onMapReady stores the map and builds the cluster manager before it
 * subscribes to the view model's offer list, so the manager always exists before any list is
 * delivered. Each delivered list replaces all markers. The camera then moves to the user's last
 * known location when fine-location permission is granted, now or on request; otherwise it stays
 * on the default location.
 */
package de.galsator.endiosone.oneWidgetOffers.screens.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersMapItemInfoWindowAdapter
import de.galsator.endiosone.oneWidgetOffers.databinding.OneWidgetOffersMapFragmentBinding
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersClusterItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersMapItemRenderer

import org.koin.android.ext.android.inject

abstract class OffersMapFragment : OffersBaseFragment(R.layout.one_widget_offers_map_fragment),
    OnMapReadyCallback, ClusterManager.OnClusterItemInfoWindowClickListener<ClusterItem> {

    private val logTag = "OffersMapFragment"
    /**
     * Assigned only in setUpClusterer, called from onMapReady; the offers observer and
     * zoomInToCluster use it, so neither may run before the map is ready.
     */
    private lateinit var clusterManager: ClusterManager<ClusterItem>

    private val binding by viewBinding(OneWidgetOffersMapFragmentBinding::bind)

    /**
     * Null until onMapReady, so every map?. call made earlier does nothing.
     */
    private var map: GoogleMap? = null

    /**
     * Lazy, so createDefaultLocation runs once, on first use in onMapReady or in the
     * permission-denied branch.
     */
    private val defaultLocation by lazy { createDefaultLocation() }

    /** The location the app's config names, where the map starts. */
    private fun createDefaultLocation() = LocationComponent.configLocation.let { LatLng(it.latitude, it.longitude) }

    private val locationContainer: OneLocationContainer by inject()

    abstract fun openDetail(offerItem: OfferItem)
    abstract fun openDetailActivity(offer: OfferItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackEvent("Kartenansicht", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(viewModel.tileConfigValues?.title ?: "")
        binding.mapView.onCreate(savedInstanceState)
        // MapView needs its host's lifecycle forwarded; here it is created and resumed as soon as
        // the view exists.
        binding.mapView.onResume()

        try {
            // A RemoteException is only logged, and getMapAsync below still runs.
            activity?.applicationContext?.let { MapsInitializer.initialize(it) }
        } catch (e: RemoteException) {
            logger.e(logTag, "Couldn't initialize maps", e)
        }

        binding.mapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The binding is already dropped when the view's lifecycle is destroyed, before this runs.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        logger.d(logTag, "onMapReady")
        this.map = map

        // Starts on the default location at zoom 14 until a user location is known.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM))
        setUpClusterer()
        setupEntries()

        // Bound to viewLifecycleOwner, so the observer ends with the view. Clearing before adding
        // removes stale markers, and a null list leaves the map empty; cluster() then re-renders
        // the groups.
        viewModel.offersLiveData.observe(viewLifecycleOwner) { offerItems ->
            clusterManager.clearItems()
            offerItems?.mapNotNull {
                // takeIf turns offers without a position into null, and mapNotNull drops them, so
                // they get no marker.
                OneWidgetOffersClusterItem(it.copy(defaultImageUrl = defaultImage)).takeIf { item -> item.position != null }
            }?.let {
                clusterManager.addItems(it)
            }
            clusterManager.cluster()
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getMyLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Only OneWidgetOffersClusterItem markers open a detail; other ClusterItem types are ignored.
     */
    override fun onClusterItemInfoWindowClick(offer: ClusterItem) {
        if (offer is OneWidgetOffersClusterItem) {
            openDetail(offer.offerItem)
        }
    }

    private fun setupEntries() {
        // Posts the current list back to the LiveData so its observers are notified with it again
        // on the main thread.
        viewModel.offersLiveData.postValue(viewModel.offersLiveData.value)
    }

    private fun setUpClusterer() {
        // Uses the map stored just before in onMapReady.
        clusterManager = ClusterManager<ClusterItem>(requireContext(), map)

        clusterManager.markerCollection.setInfoWindowAdapter(
            OneWidgetOffersMapItemInfoWindowAdapter(
                requireContext()
            )
        )
        clusterManager.clusterMarkerCollection.setInfoWindowAdapter(
            OneWidgetOffersMapItemInfoWindowAdapter(
                requireContext()
            )
        )
        clusterManager.setOnClusterItemInfoWindowClickListener(this)
        clusterManager.setOnClusterClickListener(this::zoomInToCluster)

        // Camera-idle events go to the cluster manager so markers regroup after a pan or zoom.
        map?.setOnCameraIdleListener(clusterManager)
        clusterManager.renderer =
            OneWidgetOffersMapItemRenderer(requireContext(), map, clusterManager)
    }

    fun getMyLocation() {
        // Reached only after the permission check or a granted request.
        map?.isMyLocationEnabled = true
        locationContainer.apply {
            requestLastKnownUserLocation()
            // Center once on the first known user location, then stop listening
            userLocationLiveData.observe(viewLifecycleOwner, object : Observer<LocationModel> {
                override fun onChanged(value: LocationModel) {
                    val latLang = LatLng(value.latitude, value.longitude)
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLang, DEFAULT_ZOOM))
                    userLocationLiveData.removeObserver(this)
                }

            })
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists during fragment construction,
     * before the fragment is created, as the Activity Result API requires.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            getMyLocation()
        } else {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM))
        }
    }

    /**
     * Fits the camera to the bounds of all items in the cluster. Returning true consumes the
     * click, so the cluster manager's default handling is skipped.
     */
    private fun zoomInToCluster(cluster: Cluster<ClusterItem>): Boolean {
        val bounds = LatLngBounds.builder()
        for (item: ClusterItem in cluster.items) {
            bounds.include(item.position)
        }
        map?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds.build(),
                mapBoundsPadding
            )
        )
        return true
    }

    /**
     * Recomputed from the current width each time, e.g. a 1080 px wide map gives 108 px of
     * padding.
     */
    private val mapBoundsPadding
        get() = (binding.mapView.width * MAP_BOUNDS_PADDING).toInt()

    /**
     * Comes from the tile config; every offer copy in the observer is given this image.
     */
    private val defaultImage
        get() = viewModel.tileConfigValues?.defaultImage.orEmpty()

    companion object {
        private const val DEFAULT_ZOOM = 14f

        private const val MAP_BOUNDS_PADDING = 0.1f
    }
}
