/*
 * Loads movies for a query from the cinema repository on the view model's coroutine scope and
 * publishes them as this view model's state. Progress events are sent before and after the load.
 * Each returned movie gets its day reformatted with the dd.MM pattern and is given the caller's
 * default poster URL before the list is stored.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.movie

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepository
import de.galsator.endiosone.oneWidgetCinema.utils.DateFormatter

import kotlinx.coroutines.launch

class MovieViewModel(
    app: Application,
    private val repository: CinemaRepository,
    val dateFormatter: DateFormatter
) : StatefulViewModel<List<MovieModel>>(app) {
    fun loadMovies(queryMap: Map<String, String>, defaultPosterUrl: String?) {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val result = repository.getMovies(queryMap)
            // If the response has no movies list, an empty list is published instead of null.
            val mapped = result.mapToState {
                it.movies?.map { movieModel ->
                    movieModel.apply {
                        // apply changes the repository's own model objects, so day is overwritten
                        // in place. A null day stays null.
                        day = movieModel.day?.let { day -> dateFormatter.formatDateToString(day, "dd.MM") }
                        this.defaultPosterUrl = defaultPosterUrl
                    }
                }.orEmpty()
            }
            localState.value = mapped
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
