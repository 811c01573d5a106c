/*
 * Runs a search query through the repository and exposes the result as view state. It also exposes
 * a loading flag, a one-off event for a picked result and a stream of network error codes.
 * loadData clears the state, fetches on viewModelScope and then posts the mapped state, while
 * resetState clears it synchronously.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.SearchResultFeature
import de.galsator.endiosone.oneWidgetDipkoParking.data.repository.DipkoParkingRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchViewModel(application: Application, private val repository: DipkoParkingRepository) :
    StatefulViewModel<List<SearchResultFeature>>(application) {

    private val statusMessage: MutableLiveData<Event<SearchResultFeature>> = MutableLiveData()
    val message: LiveData<Event<SearchResultFeature>> get() = statusMessage

    val isLoading = MutableLiveData(false)

    fun notifySearchPicked(searchResultFeature: SearchResultFeature) {
        statusMessage.value = Event(searchResultFeature)
    }

    /**
     * With a rendezvous channel, send suspends until a collector of errorCodeFlow receives the
     * code, and each code goes to a single collector.
     */
    private val errorCodeChannel = Channel<Int>(Channel.RENDEZVOUS)
    val errorCodeFlow: Flow<Int> = errorCodeChannel.receiveAsFlow()

    private var searchJob: Job? = null

    // The running search's request still completes, but its results are dropped.
    private fun cancelSearch() {
        val job = searchJob ?: return
        searchJob = null
        if (job.isActive) isLoading.postValue(false)
    }

    fun loadData(query: String?) {
        cancelSearch()
        localState.postValue(State.Empty())
        // A null or empty query leaves the state Empty and makes no network call.
        if (query.isNullOrEmpty()) return

        isLoading.postValue(true)
        searchJob = viewModelScope.launch {
            val callResult = repository.getSearchResults(query)
            // A newer query or a reset has replaced this search, so its results are stale.
            if (searchJob != coroutineContext[Job]) return@launch
            val state = callResult.mapToState { it.features }
            isLoading.postValue(false)
            if (state is State.Success) {
                localState.postValue(state)
            } else if (state is State.NetworkError) {
                // The code is sent from its own coroutine, so the suspending send does not delay
                // posting the state below when nothing is collecting.
                viewModelScope.launch { errorCodeChannel.send(state.code) }
            }

            localState.postValue(state)
        }
    }

    fun resetState() {
        cancelSearch()
        // setValue updates at once, unlike postValue, so it must run on the main thread.
        localState.setValue(State.Empty())
    }
}
