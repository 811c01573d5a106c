/*
 * Loads the cinema list for a given query map on the view model's coroutine scope. It wraps the
 * repository call in progress-on and progress-off events and publishes the mapped result as the
 * view model's state.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.cinema

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepository
import kotlinx.coroutines.launch

internal class CinemaListViewModel(
    app: Application,
    private val repository: CinemaRepository
) : StatefulViewModel<List<CinemaModel>>(app) {

    fun load(queryMap: Map<String, String>) {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // The lambda turns a missing cinemas list into an empty list, so the state never holds
            // a null list.
            localState.postValue(
                repository.getCinemas(queryMap).mapToState { it.cinemas ?: listOf() }
            )
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
