/*
 * Hosts a Google Map inside a FrameLayout, geocodes address queries into coordinates and shows
 * them as clustered markers. The host forwards lifecycle calls, starting with onMapCreate, which
 * requests the map asynchronously. onMapReady then builds the ClusterManager that all marker
 * methods depend on. Geocoding runs in an IO coroutine scope, after which items go to the cluster
 * manager and the camera is fitted to the stored view states. Settings read during cluster setup
 * must be assigned before the map becomes ready.
 */
package de.galsator.endiosone.foundation.views.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.component.map.R
import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResponse
import de.galsator.endiosone.foundation.geocoder.data.repository.GeocoderRepository
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapAddressModel
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapMarkerViewState
import de.galsator.endiosone.foundation.views.map.viewstate.shiftCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class OneMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnMapReadyCallback {

    /**
     * Resolved lazily from the global Koin container on first use, so Koin must be started before
     * any marker is added.
     */
    private val geocoderRepository: GeocoderRepository by GlobalContext.get().inject()

    var onMapReadyListener: OnMapReadyListener? = null
    var googleMap: GoogleMap? = null
    var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    var infoWindowCloseListener: (() -> Unit)? = null
    /**
     * Assigned only in onMapReady, so adding markers before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clusterManager: ClusterManager<OneMapMarkerViewState>

    /**
     * Its running jobs are cancelled when the view is detached, and the scope stays usable for
     * later launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    val markersList = mutableListOf<Marker>()
    /**
     * Holds the last list passed to addMarkers and is the only input fitMarkersInMap uses.
     */
    private val viewStates = ArrayList<OneMapMarkerViewState>()

    @Deprecated(message = "Use [markerIconRes] instead")
    var markerIcon: Bitmap? = null

    /**
     * Read once, when the renderer is built in setUpClusterManager, so later changes have no
     * effect.
     */
    var markerIconRes: Int? = null

    var onMapMarkerClickListener: OnMapMarkerClickListener? = null

    init {
        View.inflate(context, R.layout.one_view_map_layout, this)
    }

    /**
     * Must stay declared after the init block, because property initializers run in source order
     * and the layout has to be inflated before findViewById can find the MapView.
     */
    private val mapView: MapView = findViewById(R.id.one_media_map_view)

    /**
     * Must be called first, since getMapAsync is what eventually triggers onMapReady.
     */
    fun onMapCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    /**
     * The cluster manager is set up before the listener fires, so the listener may add markers at
     * once.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        setUpClusterManager()
        onMapReadyListener?.onMapReady()
    }

    private fun setUpClusterManager() {
        clusterManager = ClusterManager(context, googleMap)
        with(clusterManager) {
            // Falls back to OneMapInfoWindowAdapter when no custom adapter was set before the map
            // became ready.
            markerCollection.setInfoWindowAdapter(infoWindowAdapter ?: OneMapInfoWindowAdapter(context))
            clusterMarkerCollection.setInfoWindowAdapter(infoWindowAdapter ?: OneMapInfoWindowAdapter(context))
            // Returning false lets the map's default marker-click handling, such as showing the
            // info window, continue after the callback.
            setOnClusterItemClickListener {
                onMapMarkerClickListener?.onMarkerClick(it)
                false
            }
        }
        googleMap?.let {
            with(clusterManager) {
                // The map's listeners are routed to the cluster manager so it can re-cluster on
                // camera idle and dispatch clicks and info windows.
                it.setInfoWindowAdapter(markerManager)
                // Closing an info window zooms back out to all stored view states.
                it.setOnInfoWindowCloseListener {
                    fitMarkersInMap()
                    infoWindowCloseListener?.invoke()
                }
                it.setOnInfoWindowClickListener(clusterManager)
                it.setOnCameraIdleListener(clusterManager)
                it.setOnMarkerClickListener(clusterManager)
            }
        }
        clusterManager.renderer =
            OneMapItemRenderer(
                context,
                googleMap!!,
                clusterManager,
                markerIconRes
            )
    }

    /**
     * The view-state list is replaced before geocoding finishes, so a fitMarkersInMap call in
     * between already uses the new list with whatever coordinates it holds.
     */
    fun addMarkers(oneMapMarkerViewStates: List<OneMapMarkerViewState>) {
        viewStates.clear()
        viewStates.addAll(oneMapMarkerViewStates)
        scope.launch {
            oneMapMarkerViewStates.forEach {
                setCoordinates(it)
            }

            oneMapMarkerViewStates.shiftCoordinates()

            oneMapMarkerViewStates.forEach {
                addAsMarker(it, shouldNavigateToMarker = false)
            }
            // Posted to the view's message queue so the camera update runs on the main thread
            // after all items are added.
            post {
                fitMarkersInMap()
            }
        }
        // This is evaluated right away, before the launched coroutine has finished.
        if (markersList.isNotEmpty()) handleNavigation()
    }

    /**
     * Markers added here are not stored in viewStates, so fitMarkersInMap ignores them.
     */
    fun addMarker(markerViewState: OneMapMarkerViewState, shouldNavigateToMarker: Boolean = true) {
        scope.launch {
            setCoordinates(markerViewState)
            addAsMarker(markerViewState, shouldNavigateToMarker)
        }
    }

    private fun addAsMarker(markerViewState: OneMapMarkerViewState, shouldNavigateToMarker: Boolean = true) {
        clusterManager.addItem(markerViewState)
        post {
            clusterManager.cluster()
            if (shouldNavigateToMarker) navigateToLocation(markerViewState.position)
        }
    }

    /**
     * Updates the address model in place and leaves its old coordinates unchanged when geocoding
     * returns null.
     */
    private suspend fun setCoordinates(markerViewState: OneMapMarkerViewState) {
        with(markerViewState.addressModel) {
            getCoordinates(query)?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    /**
     * Nothing is added when the address cannot be geocoded.
     */
    fun addMarker(address: String, content: Any? = null, shouldNavigateToMarker: Boolean = true) {
        scope.launch {
            getCoordinates(address)?.let {
                val addressModel = OneMapAddressModel(null, "", "", null).apply {
                    latitude = it.latitude
                    longitude = it.longitude
                }

                val viewState = OneMapMarkerViewState(
                    content,
                    addressModel,
                    address
                )

                clusterManager.addItem(viewState)

                post {
                    clusterManager.cluster()
                    if (shouldNavigateToMarker) navigateToLocation(it)
                }
            }
        }
    }

    /**
     * Only a Success result gives coordinates, and then only from the first feature. Any other
     * result, or an empty feature list, yields null.
     */
    private suspend fun getCoordinates(query: String): LatLng? {
        val result =
            geocoderRepository.getAutocompleteResults(query)

        return when (result) {
            is DomainResult.Success -> {
                (result.data as SearchResponse)
                    .features.firstOrNull()?.geometry?.coordinates?.getLatLng()
            }

            else -> null
        }
    }

    /**
     * Clears what is drawn on the map, but viewStates and the cluster manager's items are kept.
     */
    fun clear() {
        googleMap?.clear()
    }

    /**
     * One marker is centred at DEFAULT_ZOOM, and several are framed by their bounds.
     */
    private fun handleNavigation() {
        when (markersList.size) {
            1 -> navigateToLocation(markersList.first().position)
            else -> {
                val builder = LatLngBounds.Builder()
                markersList.forEach {
                    builder.include(it.position)
                }
                navigateToBounds(builder.build())
            }
        }
    }

    private fun navigateToLocation(position: LatLng) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM)
        )
    }

    private fun navigateToBounds(bounds: LatLngBounds) {
        // The bounds update is skipped until the view has a width, because newLatLngBounds needs
        // the map's laid-out size.
        if (googleMap != null && this.width > 0)
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING)
            )
    }

    // Coordinates are given as [longitude, latitude].
    private fun List<Double>.getLatLng(): LatLng {
        // For example, [13.4, 52.5] becomes LatLng(52.5, 13.4).
        return LatLng(this[1], this[0])
    }

    /**
     * Returns true whenever viewStates is non-empty, even if navigateToBounds skipped the camera
     * move because the width was zero.
     */
    fun fitMarkersInMap(): Boolean {
        val latLngList = viewStates.map { it.position }
        val bounds = getLatLngBounds(latLngList)

        bounds?.let {
            navigateToBounds(bounds)
            return true
        }
        return false
    }

    private fun getLatLngBounds(latLngList: List<LatLng>): LatLngBounds? {
        // Returns null instead of calling build, which fails on an empty builder.
        if (latLngList.isEmpty()) return null

        val builder = LatLngBounds.Builder()
        latLngList.forEach {
            builder.include(it)
        }
        return builder.build()
    }

    fun interface OnMapMarkerClickListener {
        fun onMarkerClick(marker: OneMapMarkerViewState)
    }

    fun interface OnMapReadyListener {
        fun onMapReady()
    }

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Padding in pixels around the bounds, passed to newLatLngBounds.
         */
        private const val BOUNDS_PADDING = 200
        private const val DEFAULT_ZOOM = 14f
    }

    /**
     * The lifecycle methods must be forwarded by the host, since MapView needs them to render and
     * release resources.
     */
    fun onResume() {
        mapView.onResume()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun onStop() {
        mapView.onStop()
    }

    fun onDestroy() {
        mapView.onDestroy()
    }
}
