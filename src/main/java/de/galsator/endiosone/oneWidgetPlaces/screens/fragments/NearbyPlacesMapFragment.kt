/*
 * Shows nearby places on a map and runs the search again when the camera settles far enough from
 * the last searched spot, or at once when a saved search is tapped. The view model feeds in saved
 * searches, the last searched location and result states. Results reach the map through a
 * ClusterManager and a custom renderer, which exist only after onMapReady. Saved searches are
 * stored as JSON in per-widget preferences and pushed back into the view model, whose LiveData
 * then refreshes the horizontal list. The search term is kept in the saved instance state so it
 * survives recreation.
 */
package de.galsator.endiosone.oneWidgetPlaces.screens.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPlaces.R
import de.galsator.endiosone.oneWidgetPlaces.adapters.OneWidgetPlacesMapItemInfoWindowAdapter
import de.galsator.endiosone.oneWidgetPlaces.adapters.OneWidgetPlacesSearchesListAdapter
import de.galsator.endiosone.oneWidgetPlaces.databinding.OneWidgetPlacesFragmentMapBinding
import de.galsator.endiosone.oneWidgetPlaces.domain.models.NearMeSearchResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.OneWidgetPlacesSavedSearchList
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SavedSearch
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlaceState
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlacesViewModel
import de.galsator.endiosone.oneWidgetPlaces.util.OneWidgetPlacesMapItemRenderer
import de.galsator.endiosone.oneWidgetPlaces.util.getDisplayMetrics
import de.galsator.endiosone.oneWidgetPlaces.util.loadSavedSearches
import de.galsator.endiosone.oneWidgetPlaces.util.openDetailsScreen
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NearbyPlacesMapFragment :
    Fragment(R.layout.one_widget_places_fragment_map),
    OneWidgetPlacesSearchesListAdapter.PreviousSearchClickListener, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    ClusterManager.OnClusterItemInfoWindowClickListener<SearchResult>,
    ClusterManager.OnClusterInfoWindowClickListener<SearchResult> {

    /**
     * Tag passed to the logger when map initialization fails.
     */
    private val logTag = this::class.java.simpleName
    private val logger: OneLogger by inject()
    private val binding by viewBinding(OneWidgetPlacesFragmentMapBinding::bind)

    private val themeService: OneTheme by inject()

    private val searchResultAdapter = OneWidgetPlacesSearchesListAdapter(this)
    private val viewModel: PlacesViewModel by activityViewModel()
    /**
     * Evaluated on first use, so the view model must already hold its config by then; it may be
     * null, which callers handle with safe calls.
     */
    private val widgetConfig by lazy { viewModel.configValues }

    private var currentSearchTerm = ""

    /**
     * Current camera centre, or (0, 0) while no map is attached; isLocationValid treats that
     * fallback as invalid.
     */
    private val _lng: LatLng
        get() = map?.cameraPosition?.target ?: LatLng(0.0, 0.0)

    /**
     * False if either coordinate is exactly zero, so a search is never sent before the map has a
     * real camera position.
     */
    private val isLocationValid: Boolean
        get() = _lng.latitude != 0.0 && _lng.longitude != 0.0

    /**
     * Padding for fitting cluster bounds, as a fraction of the map width: on a view 1080 px wide,
     * 1080 * 0.1 gives 108 px.
     */
    private val MapBoundsPadding: Int
        get() = (binding.mapView.width * MAP_BOUNDS_PADDING).toInt()

    private lateinit var clusterManager: ClusterManager<SearchResult>

    /**
     * The widget id is read from the view model, so each widget keeps its own saved searches.
     */
    private val preferences: OnePreferences by inject { parametersOf(viewModel.widgetId) }
    private lateinit var clusterRenderer: OneWidgetPlacesMapItemRenderer

    private var map: GoogleMap? = null
    private var selectedMarker: Marker? = null

    /**
     * Set after the first camera animation to the last location, so later location updates no
     * longer move the camera.
     */
    private var zoomOnce = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the term before initSearchViews writes it into the text field.
        currentSearchTerm = savedInstanceState?.getString(CURRENT_SEARCH_TERM) ?: ""
        setHasOptionsMenu(true)
        initMap(savedInstanceState)
        initSearchViews()
        subscribeToViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.one_widget_places_nearby_places_map_fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Lets the nav controller handle items whose ids match destinations and falls back to the
        // default handling otherwise.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(CURRENT_SEARCH_TERM, currentSearchTerm)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The binding delegate is already cleared here, so the map view is bound from the view.
        OneWidgetPlacesFragmentMapBinding.bind(requireView()).mapView.apply {
            onPause()
            onDestroy()
        }
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null) {
            binding.mapView.onLowMemory()
        }
    }

    private fun subscribeToViewModel() {
        // Each new saved-search list replaces the adapter data and then triggers a search for the
        // first entry.
        viewModel.savedSearchesLiveData.observe(viewLifecycleOwner) {
            searchResultAdapter.apply {
                setData(it)
                // Keeps the highlighted position within range: with 3 items and selectedPosition
                // 5, or none selected, it becomes 0.
                if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition >= it.size) {
                    selectedPosition = 0
                }
                notifyDataSetChanged()
            }
            it.firstOrNull()?.let { firstSearch ->
                currentSearchTerm = firstSearch.name
                // Not forced, so it still needs a valid camera position and a move of more than
                // MOVE_DISTANCE from the last location.
                executeSearch()
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        binding.mapView.apply {
            // The MapView is driven by hand here: it is created and resumed when the view is set
            // up.
            onCreate(savedInstanceState)
            onResume()
        }

        // Needs to call MapsInitializer before doing any CameraUpdateFactory calls
        try {
            // Failures are only logged; the map is still requested below.
            activity?.applicationContext?.let { MapsInitializer.initialize(it) }
        } catch (e: Exception) {
            logger.e(logTag, "Couldn't initialize maps", e)
        }

        // Get a handle to the GoogleMap object.
        binding.mapView.getMapAsync(this)
    }

    private fun initSearchViews() {
        val searchLayout = binding.searchLayout
        // Shown only when the config asks for it.
        if (widgetConfig?.showSearchBar == true) {
            searchLayout.visible()
        }
        themeService.attributes.toolbar.colorsBackground?.let { searchLayout.setBackgroundColor(it.solid) }

        binding.searchRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = searchResultAdapter
        }

        binding.searchTextView.apply {
            requestFocus()
            setText(currentSearchTerm)
            // Only the search action runs a search; returning false for other actions leaves them
            // to the default handling.
            setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so surrounding spaces do not count; a typed term searches at once
                    // (not only after the camera moved), a blank term does not search.
                    currentSearchTerm = textView.text.toString().trim()
                    executeSearch(forceSearch = currentSearchTerm.isNotBlank())
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }
        binding.save.apply {
            setTextColor(themeService.attributes.common.colors.secondary)
            setOnClickListener { onSaveClicked() }
        }
    }

    private fun hideKeyboard() {
        // Guards the requireActivity and requireView calls, which throw if the fragment is
        // detached or has no view.
        if (activity != null && view != null) {
            val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    private fun onSaveClicked() {
        with(binding.searchTextView) {
            val searchLabel = text.toString().trim()
            // The field is cleared even when the label is empty and nothing is saved.
            text?.clear()
            if (searchLabel.isNotEmpty()) {
                saveSearch(searchLabel)
            }
        }
    }

    private fun saveSearch(searchLabel: String) {
        // A name already in the list is not saved again.
        searchResultAdapter.currentList.firstOrNull { it.name == searchLabel }
            ?: run {
                saveSearchedItem(searchLabel)
                // Points at the slot just past the current last item, where the new entry is
                // expected: with 3 items this is 3, and if the refreshed list does not reach that
                // size the observer resets it to 0.
                searchResultAdapter.selectedPosition = searchResultAdapter.itemCount
            }
    }

    private fun executeSearch(forceSearch: Boolean = false) {
        // True only when the camera is more than MOVE_DISTANCE from the last searched location;
        // with no last location yet it is false.
        val moved = viewModel.lastLocation.value?.let {
            val distance = FloatArray(1)
            Location.distanceBetween(
                _lng.latitude, _lng.longitude,
                it.latitude, it.longitude, distance
            )
            distance[0] > MOVE_DISTANCE
        } ?: false

        // && binds tighter than ||, so forceSearch skips every other check. Example: a camera 2 km
        // from the last spot with the term cafe searches; at 1 km it does not.
        if (isLocationValid && !currentSearchTerm.isBlank() && moved || forceSearch) {
            binding.progressBar.visible()
            viewModel.getNearbyPlaces(_lng, currentSearchTerm)
            // The new location becomes the reference point for the next move check.
            viewModel.lastLocation.postValue(_lng)
        }
        // The renderer only exists once the map is ready
        (viewModel.stateNearbyPlaces.value?.takeIf { ::clusterRenderer.isInitialized } as? PlaceState.Success)?.let {
            // Re-renders any results already loaded, whether or not a new search was sent.
            clusterRenderer.updateClusterItem(it.entity.results)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Clears any markers left on the map before the clusterer is set up.
        googleMap.clear()
        // Must run before the state observer below, because handling results uses clusterManager
        // and clusterRenderer.
        setUpClusterer()
        // Observed with the fragment as owner, so it is bound to the fragment lifecycle, not to
        // the view.
        viewModel.lastLocation.observe(this) {
            if (!zoomOnce) {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, DEFAULT_ZOOM))
                zoomOnce = true
            }
        }
        viewModel.stateNearbyPlaces.observe(viewLifecycleOwner) {
            handleNearbyPlaces(it)
        }
        // Turning on the my-location layer without the fine location permission throws a
        // SecurityException, hence the check.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = true
        }
    }

    /**
     * Results go to the map, and the other states show the matching message.
     */
    private fun handleNearbyPlaces(it: PlaceState<NearMeSearchResult>) {
        when (it) {
            is PlaceState.Success -> {
                showSearchResultsOnMap(it.entity)
            }
            is PlaceState.Empty -> {
                showEmptyDataToast()
            }
            is PlaceState.Error -> {
                showError(it.error)
            }
            is PlaceState.NetworkError -> {
                showNetworkError()
            }
            is PlaceState.NoConnectionError -> {
                showNoConnection()
            }
            else -> {}
        }
        // Hidden for every state, including ones not listed, so the progress bar never stays
        // visible after a reply.
        binding.progressBar.gone()
    }

    override fun onClusterItemInfoWindowClick(searchedPlace: SearchResult) {
        // Places without an id have nothing to look up, so the click is ignored.
        searchedPlace.place_id?.let {
            handleDetailState(
                viewModel.getPlaceDetails(it),
                {},
                { f ->
                    openDetailsScreen(
                        place = f.result,
                        activity = requireActivity(),
                        placesPhotoTileImageUrl = searchedPlace
                            .getMainPhotoUrl(
                                viewModel.apiKey,
                                requireActivity().getDisplayMetrics().widthPixels,
                                viewModel.configValues?.tileData?.defaultImage ?: ""
                            )
                    )
                }
            )
        }
    }

    override fun onClusterInfoWindowClick(cluster: Cluster<SearchResult>?) {
        // Zooms to the first item of the cluster at CLUSTER_ITEMS_ZOOM.
        cluster?.items?.firstOrNull()?.let {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(it.position, CLUSTER_ITEMS_ZOOM))
        }
    }

    private fun setUpClusterer() {
        // Initialize the manager with the context and the map.
        clusterManager = ClusterManager(requireContext(), map)

        // Set custom info window adapter
        clusterManager.markerCollection.setInfoWindowAdapter(OneWidgetPlacesMapItemInfoWindowAdapter(requireContext()))
        // Clusters and single items both use the same info window layout.
        clusterManager.clusterMarkerCollection.setInfoWindowAdapter(OneWidgetPlacesMapItemInfoWindowAdapter(requireContext()))
        clusterManager.setOnClusterItemInfoWindowClickListener(this)
        clusterManager.setOnClusterInfoWindowClickListener(this)

        // Clicks on a cluster fit the camera to all of its items.
        clusterManager.setOnClusterClickListener(::zoomInToCluster)

        map?.apply {
            // Info windows and their clicks go through the cluster manager's MarkerManager, which
            // sends them on to the collections and listeners set above.
            setInfoWindowAdapter(clusterManager.markerManager)
            setOnInfoWindowClickListener(clusterManager)
            // The fragment takes camera-idle, marker and map clicks itself; camera idle is what
            // triggers a new search after panning.
            setOnCameraIdleListener(this@NearbyPlacesMapFragment)
            setOnMarkerClickListener(this@NearbyPlacesMapFragment)
            setOnMapClickListener(this@NearbyPlacesMapFragment)
        }
        // Add a custom renderer to the cluster manager.
        clusterRenderer = OneWidgetPlacesMapItemRenderer(requireContext(), map, clusterManager)
        // Set last; executeSearch checks isInitialized on clusterRenderer because this runs only
        // once the map is ready.
        clusterManager.renderer = clusterRenderer
    }

    private fun showSearchResultsOnMap(nearMeSearchResult: NearMeSearchResult) {
        // Old items are cleared and re-clustered only if a map is attached; the renderer is then
        // given the new results.
        map?.apply {
            clusterManager.clearItems()
            clusterManager.cluster()
        }
        clusterRenderer.updateClusterItem(nearMeSearchResult.results)
    }

    override fun onItemClicked(itemView: View, searchText: String) {
        currentSearchTerm = searchText
        // Forced, so a tapped saved search runs at the current camera position even if the camera
        // has not moved.
        executeSearch(forceSearch = true)
    }

    override fun onItemDelete(savedSearch: SavedSearch) {
        deleteSearchedItems(savedSearch)
    }

    override fun onMapClick(p0: LatLng) {
        // Tapping empty map drops the stored marker selection.
        selectedMarker = null
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Cluster markers are handled by the cluster manager and its click listeners first.
        if (clusterManager.onMarkerClick(marker)) return true
        marker.showInfoWindow()
        selectedMarker = marker
        // Returning true consumes the click, so the map's default click handling is skipped and
        // the info window is opened here instead.
        return true
    }

    override fun onCameraIdle() {
        executeSearch()
    }

    private fun saveSearchedItem(searchedItem: String) {
        // Get all saved searches
        val searches = loadSavedSearches(
            jsonString = preferences.getString("SEARCHED_PLACES", ""),
            config = widgetConfig
        )
        val searchedItemEntity = SavedSearch(searchedItem, true)
        // Duplicates are judged by SavedSearch equality, so an entry already present causes
        // neither a write nor a view model update.
        if (!searches.contains(searchedItemEntity)) {
            searches.add(searchedItemEntity)
            val updatedSearches = OneWidgetPlacesSavedSearchList(searches)
            preferences.setString("SEARCHED_PLACES", Gson().toJson(updatedSearches))

            // Updating the view model refreshes savedSearchesLiveData and the observer in
            // subscribeToViewModel.
            viewModel.updateSavedSearches(searches, widgetConfig)
        }
    }

    private fun deleteSearchedItems(searchedItem: SavedSearch) {
        // Get all saved searches
        val searches = loadSavedSearches(
            jsonString = preferences.getString("SEARCHED_PLACES", ""),
            config = widgetConfig
        )
        // Preferences and the view model are rewritten even if the item was not in the list.
        searches.remove(searchedItem)
        val updatedSearches = OneWidgetPlacesSavedSearchList(searches)
        preferences.setString("SEARCHED_PLACES", Gson().toJson(updatedSearches))

        viewModel.updateSavedSearches(searches, widgetConfig)
    }

    private fun zoomInToCluster(cluster: Cluster<SearchResult>): Boolean {
        val builder = LatLngBounds.builder()
        // Builds the smallest bounds that contain every item in the cluster.
        for (item in cluster.items) {
            builder.include(item.position)
        }
        // Get the LatLngBounds
        val bounds = builder.build()

        // Animate camera to the bounds
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, MapBoundsPadding))
        // Event was handled by our code do not launch default behaviour.
        return true
    }

    companion object {
        /**
         * Zoom used when an info window of a cluster is tapped.
         */
        private const val CLUSTER_ITEMS_ZOOM = 19f
        private const val CURRENT_SEARCH_TERM = "currentSearchTerm"
        private const val DEFAULT_ZOOM = 14f
        private const val MAP_BOUNDS_PADDING = 0.1f
        /**
         * Minimum camera move, in meters, before a non-forced search runs again.
         */
        private const val MOVE_DISTANCE = 1_500f // meters
    }
}
