/*
 * Backs a location-picking screen with address search, reverse geocoding of a chosen coordinate, a
 * domain check of the picked location, and the map camera and bottom-panel state. Typed text goes
 * into a text flow, and after a pause it triggers an autocomplete request whose mapped results
 * land in searchedAddressState. A chosen coordinate is turned into a LocationModel by
 * getReverseResults and handed to a caller-supplied callback. validateLocationDomain asks the
 * incident repository whether that location is allowed and rewrites the bottom panel. Both network
 * actions share the inherited _localState for loading and report failures as
 * LocationSelectionErrorType actions on _localViewEvents.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Destination
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Source
import de.galsator.endiosone.foundation.geocoder.data.repository.GeocoderRepository
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetIncidentReporting.config.LocationSelectionConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.mapper.SearchResultFeatureMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.AddressSearchModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.LocationSelectionBottomViewUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.LocationSelectionErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.MapCameraUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.utils.LocationProvider

import io.ralmetra.mapscore.shared.map.coordinates.Coord

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * currentIncidentCoord is used only once, to place the initial camera. Every text read from the
 * nullable screenConfigValues falls back to an empty string.
 */
class LocationSelectionViewModel(
    application: Application,
    currentIncidentCoord: Coord?,
    val screenConfigValues: LocationSelectionConfigValues?,
    private val widgetLinkService: OneWidgetLinkService,
    private val incidentRepository: IncidentReportingRepository,
    private val locationProvider: LocationProvider,
    private val geocoderRepository: GeocoderRepository,
) :
    StatefulViewModel<Any>(application) {

    /*******  ViewModel variables (here: fragment-specific logic) *******/
    private val _searchedAddressState = MutableStateFlow<VmState<List<AddressSearchModel>>>(VmState.Idle())
    /**
     * Holds Idle before any search, Loading while a request runs, and Empty when a request
     * succeeds with no features. Any other result is whatever mapToVmState produced.
     */
    val searchedAddressState: StateFlow<VmState<List<AddressSearchModel>>> =
        _searchedAddressState.asStateFlow()

    private var searchJob: Job? = null

    private val _addressSearchTextState = MutableStateFlow("")
    val addressSearchTextState = _addressSearchTextState.asStateFlow()

    /**
     * Built while the object is constructed, so locationProvider is queried at that point whenever
     * no incident coordinate was passed. The starting zoom is set only here; later updates replace
     * the whole state.
     */
    private val _mapCameraUiState = MutableStateFlow(
        MapCameraUiState(
            coord = currentIncidentCoord ?: getUserCurrentLocation(),
            zoom = 10000.0,
        )
    )
    val mapCameraUiState = _mapCameraUiState.asStateFlow()

    private val _bottomViewUiState =
        MutableStateFlow<LocationSelectionBottomViewUiState>(getDefaultBottomViewUiState())
    val bottomViewUiState = _bottomViewUiState.asStateFlow()

    /**
     * Asks the provider again on every call, so one search reads the location twice.
     */
    fun getUserCurrentLocation() = locationProvider.getLastKnownUserLocation()

    init {
        // Search only once typing has paused and the text is not blank
        viewModelScope.launch {
            // Only text that stays unchanged for SEARCH_INPUT_DELAY ms reaches the search. For
            // example, typing "B", "Be", "Ber" quickly and then pausing sends one request for
            // "Ber". Because the StateFlow drops equal values, re-entering the same text does not
            // search again. The blank filter also keeps clearing the text from starting a request.
            _addressSearchTextState.debounce(SEARCH_INPUT_DELAY)
                .filter { it.isNotBlank() }
                .collect { text ->
                    searchAddress(text)
                }
        }
    }

    /**
     * The CTA text is passed by position as the third argument.
     */
    private fun getDefaultBottomViewUiState() =
        LocationSelectionBottomViewUiState(
            title = screenConfigValues?.screenHeadline ?: "",
            description = screenConfigValues?.screenDescription ?: "",
            buttonText = screenConfigValues?.screenCTA ?: "",
        )

    fun onSearchTextChange(newText: String) {
        // Empty input resets the results at once instead of waiting for the debounce.
        // Whitespace-only input is not empty, so earlier results stay visible while the filter
        // blocks a new search.
        if (newText.isEmpty()) {
            clearAddressSearchState()
        }
        _addressSearchTextState.update { newText }
    }

    /**
     * The coordinate's y is sent as latitude and x as longitude. Only the first feature is used. A
     * failed request or an empty feature list sends a GeocoderReverse action carrying the
     * coordinate, and the callback is not called.
     */
    fun getReverseResults(coord: Coord, checkLocationDomain: (LocationModel) -> Unit) {
        viewModelScope.launch {
            _localState.value = VmState.Loading()
            val reverseResults = geocoderRepository.getReverseResults(
                lat = coord.y,
                lon = coord.x,
            )
            if (reverseResults is DomainResult.Success && reverseResults.data.features.firstOrNull() != null) {
                val firstFeature = reverseResults.data.features.first()
                checkLocationDomain.invoke(with(SearchResultFeatureMapper) { firstFeature.toLocationModel() })

            } else {
                _localViewEvents.send(ViewEvent.Action(LocationSelectionErrorType.GeocoderReverse(coord)))
            }
            // Reached on both branches, so loading always ends after the request.
            _localState.value = VmState.Idle()
        }
    }

    /**
     * The user's last known position is sent along with the text.
     */
    private fun searchAddress(addressString: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (addressString.isEmpty()) {
                _searchedAddressState.value = VmState.Success(listOf())
                return@launch
            }
            _searchedAddressState.value = VmState.Loading()
            val searchedAddressResults = geocoderRepository.getAutocompleteResults(
                query = addressString,
                lat = getUserCurrentLocation().y,
                lon = getUserCurrentLocation().x,
            )
            val localVmState =
                searchedAddressResults.mapToVmState { addressSearchResult ->
                    addressSearchResult.features.map { searchResultFeature ->
                        with(SearchResultFeatureMapper) { searchResultFeature.toSearchAddressModel() }
                    }
                }

            // Turns a successful empty list into Empty, so the UI can tell "no hits" apart from
            // Idle.
            _searchedAddressState.value =
                if (localVmState is VmState.Success && localVmState.data.isEmpty()) {
                    VmState.Empty()
                } else {
                    localVmState
                }
        }
    }

    /**
     * On a successful check, the bottom panel is rewritten, and then the duplicate callback runs
     * whether the location is valid or not. On failure, only a CheckDomain action is sent.
     */
    fun validateLocationDomain(
        locationModel: LocationModel,
        checkForIncidentDuplicates: (LocationModel) -> Unit,
    ) {
        viewModelScope.launch {
            _localState.value = VmState.Loading()
            val responseResult = incidentRepository.checkDomain(
                locationModel.latitude,
                locationModel.longitude,
            )
            if (responseResult is DomainResult.Success) {
                _bottomViewUiState.update {
                    if (responseResult.data.isCoordinatesValid) {
                        // The valid case resets the headline, description and alternative link
                        // to the defaults.
                        getDefaultBottomViewUiState().copy(
                            title = screenConfigValues?.screenHeadline ?: "",
                            isLocationSelectedValid = true,
                            placeName = locationModel.placeName,
                        )
                    } else {
                        // The invalid case shows the out-of-bounds texts and the alternative link
                        // returned by the check.
                        it.copy(
                            title = screenConfigValues?.outOfBoundsTitle ?: "",
                            description =
                            screenConfigValues?.outOfBoundsDescription
                                ?: "",
                            isLocationSelectedValid = false,
                            placeName = locationModel.placeName,
                            alternativeUrlText = responseResult.data.alternativeUrlLabel,
                            alternativeUrl = responseResult.data.alternativeUrl,
                        )
                    }
                }
                checkForIncidentDuplicates(locationModel)
            } else {
                _localViewEvents.send(ViewEvent.Action(LocationSelectionErrorType.CheckDomain))
            }
            _localState.value = VmState.Idle()
        }
    }

    fun clearAddressSearchState() {
        // Setting "" is ignored by the search collector's blank filter, so no request follows.
        _addressSearchTextState.value = ""
        searchJob?.cancel()
        _searchedAddressState.value = VmState.Idle()
    }

    fun updateMapCameraState(
        coord: Coord,
        zoom: Double? = null,
        shouldUpdateIcon: Boolean = true,
    ) {
        // zoom defaults to null, and the whole state is replaced, so a previous zoom is not
        // carried over.
        _mapCameraUiState.value = MapCameraUiState(coord, zoom, shouldUpdateIcon)
    }

    /**
     * Opens the given URL through the link service, with Source.Other as the origin.
     */
    fun openWebUrl(url: String) {
        widgetLinkService.navigateTo(
            navigationParams =
                NavigationParams(
                    source = Source.Other,
                    destination =
                        Destination.WebUrl(
                            url = url,
                        ),
                ),
        )
    }

    private companion object {
        /**
         * Debounce window for the search text, in milliseconds.
         */
        private const val SEARCH_INPUT_DELAY = 400L
    }
}
