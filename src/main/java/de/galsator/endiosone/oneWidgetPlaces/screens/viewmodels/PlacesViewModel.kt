/*
 * Runs nearby place searches and detail lookups through the repository for one widget and exposes
 * their progress as LiveData states. Each nearby search posts Loading and then the mapped result.
 * First pages and next pages use separate streams, so paging does not overwrite the initial list.
 * Detail lookups return their state straight to the caller instead. Saved searches combine the
 * widget's configured terms with the given searched items.
 */
package de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.foundation.core.google.GoogleKeysInfo
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetPlaces.domain.PlacesRepository
import de.galsator.endiosone.oneWidgetPlaces.domain.models.DetailResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.NearMeSearchResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SavedSearch
import de.galsator.endiosone.oneWidgetPlaces.util.PlacesWidgetConfigValues

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PlacesViewModel(

    val widgetId: Long,
    val networkStateLiveData: NetworkStateLiveData,
    private val repository: PlacesRepository,
    googleKeysInfo: GoogleKeysInfo,
    tileDataContainer: TileDataContainer

) : ViewModel() {
    var pageToken: String? = null
    val apiKey = googleKeysInfo.apiKey
    val savedSearchesLiveData = MutableLiveData<List<SavedSearch>>()
    val lastLocation = MutableLiveData<LatLng>()

    private val stateNearbyPlacesLocal = MutableLiveData<PlaceState<NearMeSearchResult>>()
    val stateNearbyPlaces: LiveData<PlaceState<NearMeSearchResult>>
        get() = stateNearbyPlacesLocal

    private val stateNearbyPlacesNextPageLocal = MutableLiveData<PlaceState<NearMeSearchResult>>()
    val stateConfigPlacesNextPage: LiveData<PlaceState<NearMeSearchResult>>
        get() = stateNearbyPlacesNextPageLocal

    /**
     * Built once, on first access, from the tile data stored for widgetId; it is null when no tile
     * data exists for that id and is not refreshed afterwards.
     */
    val configValues: PlacesWidgetConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData ->
            PlacesWidgetConfigValues(tileData)
        }
    }

    fun getNearbyPlaces(latLng: LatLng, query: String) {
        viewModelScope.launch {
            stateNearbyPlacesLocal.postValue(PlaceState.Loading())
            // The identity transformation passes the result data through unchanged, so only the
            // outcome kind is turned into a PlaceState.
            repository.searchNearPlaces(query, apiKey, latLng).mapToState {
                it
            }.let {
                stateNearbyPlacesLocal.postValue(it)
            }
        }
    }

    /**
     * The calling thread is blocked until the repository answers, and the mapped state is returned
     * rather than posted to LiveData.
     */
    fun getPlaceDetails(placeId: String): PlaceState<DetailResult> = runBlocking {
        return@runBlocking repository.getPlaceDetails(placeId, apiKey).mapToState {
            it
        }
    }

    fun getNearbyPlacesNextPage(token: String) {
        viewModelScope.launch {
            stateNearbyPlacesNextPageLocal.postValue(PlaceState.Loading())
            repository.searchNearPlacesNextPage(token, apiKey).mapToState {
                it
            }.let {
                stateNearbyPlacesNextPageLocal.postValue(it)
            }
        }
    }

    /**
     * Configured terms come first, in their order and skipping empty ones, followed by
     * searchedItems, with no duplicates removed; for example, terms cafe, empty and bar plus one
     * searched item yield cafe, bar, item.
     */
    fun updateSavedSearches(searchedItems: List<SavedSearch>, widgetConfig: PlacesWidgetConfigValues?) {
        val savedSearches = mutableListOf<SavedSearch>().apply {
            widgetConfig?.let {
                if (it.searchTerm1.isNotEmpty()) {
                    this.add(SavedSearch(it.searchTerm1, false))
                }
                if (it.searchTerm2.isNotEmpty()) {
                    this.add(SavedSearch(it.searchTerm2, false))
                }
                if (it.searchTerm3.isNotEmpty()) {
                    this.add(SavedSearch(it.searchTerm3, false))
                }
            }

            addAll(searchedItems)
        }

        // postValue lets this be called off the main thread, and observers receive the list on the
        // main thread.
        savedSearchesLiveData.postValue(savedSearches)
    }
}
