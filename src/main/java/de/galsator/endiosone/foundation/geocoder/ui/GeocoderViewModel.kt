/*
 * Runs geocoding lookups through the repository and publishes the resulting features to observers.
 * Autocomplete and reverse searches both launch in viewModelScope and write to the same LiveData,
 * so observers see whichever request finished last; a failed result leaves the previous list in
 * place.
 */
package de.galsator.endiosone.foundation.geocoder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResultFeature
import de.galsator.endiosone.foundation.geocoder.data.repository.GeocoderRepository
import de.galsator.endiosone.foundation.network.result.DomainResult
import kotlinx.coroutines.launch

class GeocoderViewModel(
    private val repository: GeocoderRepository
) : ViewModel() {

    private val _features = MutableLiveData<List<SearchResultFeature>>()
    val features: LiveData<List<SearchResultFeature>>
        get() = _features

    companion object {
        // Maximum number of features posted to observers
        private const val SEARCH_RESULT_LIMIT = 5
    }

    /**
     * lat and lon are optional and are passed to the repository as null when omitted.
     */
    fun getAutocompleteResults(
        query: String,
        lat: Double? = null,
        lon: Double? = null
    ) {
        viewModelScope.launch {
            val result = repository.getAutocompleteResults(query, lat, lon)
            if (result is DomainResult.Success) {
                // Only a Success posts anything; if eight features come back, observers get the
                // first five.
                _features.postValue(result.data.features.take(SEARCH_RESULT_LIMIT))
            }
        }
    }

    fun getReverseResults(lat: Double, lon: Double) {
        viewModelScope.launch {
            val result = repository.getReverseResults(lat, lon)
            // Uses the same success check and cap as autocomplete, so both searches feed one list.
            if (result is DomainResult.Success) {
                _features.postValue(result.data.features.take(SEARCH_RESULT_LIMIT))
            }
        }
    }
}
