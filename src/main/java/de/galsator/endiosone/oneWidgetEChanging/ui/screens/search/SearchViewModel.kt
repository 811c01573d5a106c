/*
 * Runs address searches through the repository and publishes either filtered results or errors as
 * LiveData. Each searchAddress call launches a coroutine tied to the ViewModel's lifetime, so
 * unfinished searches are cancelled when the ViewModel is cleared.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetEChanging.domain.models.search.EChargingSearchFeatureResponseModel
import de.galsator.endiosone.oneWidgetEChanging.domain.repository.EChargingSearchRepository
import kotlinx.coroutines.launch

class SearchViewModel(
    private val repository: EChargingSearchRepository
) : ViewModel() {

    val searchLiveData = MutableLiveData<List<EChargingSearchFeatureResponseModel>>()
    val errorLiveData = MutableLiveData<Throwable>()

    fun searchAddress(addressString: String, lat: Double, lng: Double) {
        viewModelScope.launch {
            when (val response = repository.searchAddress(addressString, lat, lng)) {
                is DomainResult.Success -> {
                    // Drops results whose city or street is null or empty, then keeps only the
                    // first result for each resultString, in the original order. For example, four
                    // results where one lacks a street and two share a resultString give two
                    // results.
                    val completeAddressList = response.data.models.asSequence()
                        .filter { addressModel ->
                            return@filter !TextUtils.isEmpty(addressModel.properties.city) &&
                                    !TextUtils.isEmpty(addressModel.properties.street)
                        }.distinctBy { addressModel ->
                            return@distinctBy addressModel.resultString
                        }.toList()
                    searchLiveData.postValue(completeAddressList)
                }
                is DomainResult.Error -> {
                    // An Error whose throwable is null publishes nothing.
                    response.throwable?.let { throwable -> errorLiveData.value = throwable }
                }
                // No address found: an empty list, which also hides the progress bar.
                is DomainResult.Empty -> searchLiveData.postValue(emptyList())
            }
        }
    }
}
