/*
 * A view model that loads traffic news and prices through `GraphQlRepository` and publishes each
 * result as a `PublicTransportState` in its own LiveData. The price query is built once per widget
 * by a property delegate. The news query comes from the caller. Both loads run in
 * `viewModelScope`, so they are cancelled when the view model is cleared.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.GraphQlRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.PublicTransportGraphQlDelegate
import kotlinx.coroutines.launch

class OneWidgetPublicTransportGraphQlViewModel(
    application: Application,
    widgetId: Long,
    private val repository: GraphQlRepository,
    val networkStateLiveData: NetworkStateLiveData
) : StatefulViewModel<Unit>(application) {

    /**
     * Supplied lazily by `PublicTransportGraphQlDelegate` from the application and `widgetId`.
     */
    private val pricesQuery: PublicTransportQueryBody by PublicTransportGraphQlDelegate(
        application,
        widgetId
    )

    private val trafficViewsLiveDataLocal =
        MutableLiveData<PublicTransportState<List<SelectItem>>>()

    val trafficNewsLiveData: LiveData<PublicTransportState<List<SelectItem>>>
        get() = trafficViewsLiveDataLocal

    private val pricesLiveDataLocal =
        MutableLiveData<PublicTransportState<List<SelectItem>>>()

    val pricesLiveData: LiveData<PublicTransportState<List<SelectItem>>>
        get() = pricesLiveDataLocal

    fun loadNewsData(query: PublicTransportQueryBody) {
        viewModelScope.launch {
            val result = repository.getPublicTransports(query).mapToState {
                // A response with no data or no `select` list becomes an empty list wrapped in
                // `Success`.
                it.data?.publicTransports?.select ?: emptyList()
            }
            // `postValue` delivers the result on the main thread.
            trafficViewsLiveDataLocal.postValue(result)
        }
    }

    /**
     * `categoryId` is not part of the request. The full price list is fetched and then filtered on
     * the client.
     */
    fun loadPrices(categoryId: Long) {
        localViewEvents.value = ViewEvent.Progress(true)
        viewModelScope.launch {
            val result = repository.getPrices(pricesQuery).mapToState {
                it.data?.publicTransports?.select ?: emptyList()
            }.let { prices ->
                when (prices) {
                    is PublicTransportState.Success -> {
                        // Items whose category is null never match. For example, three items with
                        // category ids 1, 2 and null, filtered for id 5, give an empty list, and
                        // that becomes `Empty`.
                        prices.entity.filter { it.category?.id == categoryId }.let {
                            if (it.isEmpty()) PublicTransportState.Empty()
                            else PublicTransportState.Success(entity = it)
                        }
                    }
                    else -> prices
                }
            }

            // The progress flag is cleared before the result is published, whatever the outcome.
            localViewEvents.value = ViewEvent.Progress(false)
            pricesLiveDataLocal.value = result
        }
    }
}
