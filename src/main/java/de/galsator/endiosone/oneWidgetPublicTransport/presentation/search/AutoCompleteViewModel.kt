/*
 * Supplies station suggestions for a search field. Each call cancels the previous search and
 * answers short queries with an empty list. Longer queries wait briefly before the repository is
 * asked for matching stations. The outcome is written into the inherited state, and progress
 * events bracket each request through the job's completion handler.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.AutoCompletePostRequest
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.AutocompleteBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SearchType
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.PublicTransportRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter.SearchItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AutoCompleteViewModel(
    val app: Application,
    val networkStateLiveData: NetworkStateLiveData,
    private val repository: PublicTransportRepository
) : StatefulViewModel<List<SearchItem>>(app) {

    /**
     * Holds the latest search so that a newer query can cancel it.
     */
    private var searchJob: Job? = null

    companion object {
        private const val AUTOCOMPLETE_RESULTS_NUMBER = 10
        private const val COUNTDOWN_INTERVAL: Long = 500
    }

    fun loadAutocompleteStations(query: String?) {
        searchJob?.cancel()
        // Null and queries of up to two characters never reach the network: "ab" yields an empty
        // success, while "abc" starts a search.
        if ((query ?: "").length <= 2) {
            localState.value = State.Success(emptyList())
            return
        }

        searchJob = viewModelScope.launch {
            // Debounce typing before querying
            delay(COUNTDOWN_INTERVAL)
            // Rechecks cancellation before showing progress, so a search replaced during the wait
            // never sends a request.
            ensureActive()

            localViewEvents.value = ViewEvent.Progress(true)

            val body = AutocompleteBody().apply {
                // The !! below holds because a null query returned early above; results are capped
                // at 10.
                autoCompletePostRequest = AutoCompletePostRequest(
                    input = query!!,
                    maxNumber = AUTOCOMPLETE_RESULTS_NUMBER,
                    searchFilterType = SearchType.stringValues()
                )
            }

            localState.value = repository.getAutocompleteStationsModel(body).mapToState {
                it.stations.map { station -> SearchItem.StationSearchItem(station) }
            }
        }

        // Runs on normal completion, failure or cancellation, so progress is cleared even when
        // further typing cancels a search mid-wait.
        searchJob?.invokeOnCompletion {
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

}
