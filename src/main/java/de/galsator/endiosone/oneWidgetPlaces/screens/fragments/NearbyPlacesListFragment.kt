/*
 * Shows a paged list of nearby places in a RecyclerView, fed by the activity-scoped
 * PlacesViewModel. Pull-to-refresh picks a location and asks the view model for a search: a fresh
 * user fix if fine location is granted, otherwise the last stored location or the configured
 * default. Results arrive on two LiveData streams, one replacing the list and one appending pages.
 * The page token saved on the view model after each success drives the scroll pagination, and the
 * refresh spinner serves both as the visible loading indicator and as the paginator's busy flag.
 */
package de.galsator.endiosone.oneWidgetPlaces.screens.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPlaces.R
import de.galsator.endiosone.oneWidgetPlaces.adapters.NearbyPlacesAdapter
import de.galsator.endiosone.oneWidgetPlaces.adapters.OneWidgetPlacesPaginationListener
import de.galsator.endiosone.oneWidgetPlaces.databinding.OneWidgetPlacesNearbyPlacesListFragmentBinding
import de.galsator.endiosone.oneWidgetPlaces.domain.models.NearMeSearchResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlaceState
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlacesViewModel
import de.galsator.endiosone.oneWidgetPlaces.util.getDisplayMetrics
import de.galsator.endiosone.oneWidgetPlaces.util.openDetailsScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NearbyPlacesListFragment :
    Fragment(R.layout.one_widget_places_nearby_places_list_fragment) {
    internal val binding by viewBinding(OneWidgetPlacesNearbyPlacesListFragmentBinding::bind)
    private val locationContainer by inject<OneLocationContainer>()
    /**
     * Scoped to the hosting activity, so the page token, last location and result states are
     * shared with other fragments of that activity and outlive this fragment's view.
     */
    internal val viewModel by activityViewModel<PlacesViewModel>()

    /**
     * Read once on first use and may be null; every user goes through safe calls and falls back to
     * an empty default image or skips the search.
     */
    private val widgetConfig by lazy {
        return@lazy viewModel.configValues
    }

    /**
     * Fallback search centre built from the app-config location, used when there is neither a
     * location permission nor a stored last location.
     */
    private val defaultLocation by lazy {
        val locationModel = locationContainer.configLocation
        return@lazy LatLng(locationModel.latitude, locationModel.longitude)
    }

    /**
     * Assigned in initViews; the observers set up earlier only deliver once the view lifecycle is
     * started, which is after onViewCreated returns, so the adapter exists by then.
     */
    private lateinit var nearbyPlacesAdapter: NearbyPlacesAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag the options menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
        initListeners()
        initViews()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.one_widget_places_nearby_places_list_fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Navigates when a destination in the graph shares the menu item's id; otherwise the item
        // is handed to the default handling.
        return item.onNavDestinationSelected(navController) ||
                super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        nearbyPlacesAdapter =
            NearbyPlacesAdapter(
                widgetConfig?.tileData?.defaultImage.orEmpty(),
                viewModel.apiKey,
                ::onSearchResultClick
            )
        val linearLayoutManager = LinearLayoutManager(context, VERTICAL, false)
        binding.nearbyPlacesFragmentRecyclerView.layoutManager = linearLayoutManager
        binding.nearbyPlacesFragmentRecyclerView.adapter = nearbyPlacesAdapter
        binding.nearbyPlacesFragmentRecyclerView.addItemDecoration(
            TileItemDecoration()
        )
        binding.nearbyPlacesFragmentRecyclerView.addOnScrollListener(
            object : OneWidgetPlacesPaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    loadItems()
                }

                // A null or empty token means the last response had no further page, so scrolling
                // to the end requests nothing.
                override val isLastPage: Boolean
                    get() = viewModel.pageToken.isNullOrEmpty()

                // the pull-to-refresh spinner doubles as the paging progress indicator
                override val isLoading: Boolean
                    get() = binding.pullToRefresh.isRefreshing
            }
        )
        binding.pullToRefresh.setOnRefreshListener {
            refreshPlaces()
        }
    }

    /**
     * Tiles without a place_id do nothing when tapped.
     */
    internal fun onSearchResultClick(searchResult: SearchResult) {
        val placeId = searchResult.place_id ?: return
        // The spinner is toggled around the call, which returns the details state directly rather
        // than through an observer.
        showLoading(true)
        val placeDetails = viewModel.getPlaceDetails(placeId)
        showLoading(false)

        // The first block ignores the non-success case; the second opens the details screen with
        // the main photo URL requested at the screen's pixel width, falling back to the configured
        // default image.
        handleDetailState(placeDetails, {}, {
            val result = it.result
            val activity = requireActivity()
            val apiKey = viewModel.apiKey
            val maxWidth = requireActivity().getDisplayMetrics().widthPixels
            val defaultImage = widgetConfig?.tileData?.defaultImage.orEmpty()
            val imageUrl = searchResult.getMainPhotoUrl(apiKey, maxWidth, defaultImage)
            openDetailsScreen(result, activity, imageUrl)
        })
    }

    /**
     * Called by the scroll listener; with no usable token it is a no-op, so repeated end-of-list
     * scrolls after the last page are harmless.
     */
    internal fun loadItems() {
        //paginate or do nothing
        val nextPageToken = viewModel.pageToken.takeIf {
            it.isNullOrEmpty().not()
        }
        if (nextPageToken != null) {
            viewModel.getNearbyPlacesNextPage(nextPageToken)
        }
    }

    private fun initListeners() {
        // A fresh search replaces the adapter contents, while the next-page stream below appends
        // to them.
        viewModel.stateNearbyPlaces.observe(viewLifecycleOwner) {
            showPlacesState(false, it)
        }

        viewModel.stateConfigPlacesNextPage.observe(viewLifecycleOwner) {
            showPlacesState(true, it)
        }
    }

    private fun showPlacesState(isNewPage: Boolean, state: PlaceState<*>) {
        when (state) {
            is PlaceState.Success -> {
                // Assumes every successful places state carries a NearMeSearchResult; any other
                // entity type fails the cast.
                val nearMeSearchResult = state.entity as NearMeSearchResult
                hidePlacesError()
                showLoading(false)
                val results = nearMeSearchResult.results

                if (isNewPage)
                    nearbyPlacesAdapter.addNewElements(results)
                else
                    nearbyPlacesAdapter.replace(results)

                // Stored after the adapter update; a null token from the last page makes
                // isLastPage true and stops further loading.
                viewModel.pageToken = nearMeSearchResult.next_page_token
            }
            is PlaceState.Error -> {
                // A general error keeps whatever tiles are already shown and only reports the
                // error.
                showLoading(false)
                showError(state.error)
            }
            is PlaceState.Empty -> {
                // The error view only replaces the list when the adapter is empty, so a failed
                // next page leaves earlier tiles visible.
                showPlacesError()
                showLoading(false)
            }
            is PlaceState.NetworkError -> {
                showLoading(false)
                showPlacesError()
                showNetworkError()
            }
            is PlaceState.NoConnectionError -> {
                showLoading(false)
                showPlacesError()
                showNoConnection()
            }
            is PlaceState.Loading -> {
                showLoading(true)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // Also read by the pagination listener's isLoading, so no page is requested while this is
        // on.
        binding.pullToRefresh.isRefreshing = show
    }

    private fun showPlacesError() {
        if (shouldShowErrorView()) {
            binding.nearbyPlacesFragmentRecyclerView.gone()
            binding.errorMessageTextView.visible()
        }
    }

    private fun hidePlacesError() {
        binding.nearbyPlacesFragmentRecyclerView.visible()
        binding.errorMessageTextView.gone()
    }

    private fun shouldShowErrorView(): Boolean {
        return nearbyPlacesAdapter.itemCount == 0
    }

    /**
     * Uses searchTerm when it is non-empty, else searchTerm1; for example an empty searchTerm and
     * a searchTerm1 of "cafe" searches "cafe". If both are null or empty, or the config is null,
     * no request is made.
     */
    private fun getNearbyPlaces(location: LatLng) {
        widgetConfig?.let {
            val searchTerm = it.searchTerm.takeIf { term ->
                term.isNullOrEmpty().not()
            } ?: it.searchTerm1
            if (searchTerm?.isNotEmpty() == true)
                viewModel.getNearbyPlaces(location, searchTerm)
            else
                showLoading(false)
        } ?: showLoading(false)
    }

    private fun refreshPlaces() {
        if (locationContainer.isFineLocationGranted)
            getUserLocation()
        else {
            // Without fine location, the last stored user position is preferred over the
            // configured default.
            val location = viewModel.lastLocation.value ?: defaultLocation
            getNearbyPlaces(location)
        }
    }

    private fun getUserLocation() {
        // The location is requested before observing, and the observer removes itself after the
        // first value, so each refresh triggers exactly one search and also stores the position
        // for later fallbacks.
        locationContainer.requestLastKnownUserLocation()
        locationContainer.userLocationLiveData.observe(viewLifecycleOwner, object :
            Observer<LocationModel> {
            override fun onChanged(location: LocationModel) {
                val latLng = LatLng(location.latitude, location.longitude)
                viewModel.lastLocation.postValue(latLng)
                getNearbyPlaces(latLng)
                locationContainer.userLocationLiveData.removeObserver(this)
            }
        })
    }
}
