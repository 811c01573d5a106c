/*
 * Backs a cinema detail screen with two separate LiveData streams, one for the cinema's details
 * and one for its movies on a chosen day. The inherited state type stays Unit. Both loads start as
 * soon as the view model is created, each in its own coroutine, and each sends a progress start
 * event on the shared event stream; the stop event follows once no load is still running.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCinema.models.CinemaDetailModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepository
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CinemaDetailViewModel(
    private val app: Application,
    private val cinemaModel: CinemaModel,
    private val repository: CinemaRepository
) : StatefulViewModel<Unit>(app) {

    /**
     * Private mutable holders, exposed below only as read-only LiveData, so only this class can
     * publish detail or movie states.
     */
    private val _cinemaDetailState = MutableLiveData<State<CinemaDetailModel>>()
    private val _moviesListState = MutableLiveData<State<List<MovieModel>>>()
    private var pendingLoads = 0
    private var latestMoviesRequest = 0

    val cinemaDetailState: LiveData<State<CinemaDetailModel>>
        get() = _cinemaDetailState

    val moviesListState: LiveData<State<List<MovieModel>>>
        get() = _moviesListState

    /**
     * Runs once per view model instance, so the first movie list is always for the current day.
     */
    init {
        loadCinemaDetails()
        loadMoviesForCinema(Date())
    }

    private fun loadCinemaDetails() {
        viewModelScope.launch {
            pendingLoads++
            localViewEvents.value = ViewEvent.Progress(true)
            // A missing cinema id is sent as an empty string, and a response without a cinema maps
            // to a default CinemaDetailModel.
            _cinemaDetailState.value = repository
                .getCinemaDetail(cinemaModel.id ?: "")
                .mapToState { it.cinema ?: CinemaDetailModel() }
            if (--pendingLoads == 0) localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    /**
     * Public so callers can reload the movies for another day. Only the response to the latest
     * call replaces the movies state.
     */
    fun loadMoviesForCinema(date: Date) {
        val queryMap = mapOf(
            "kinoid" to (cinemaModel.id ?: ""),
            "day" to SimpleDateFormat("yyyy.MM.dd", Locale.GERMAN).format(date)
        )
        val request = ++latestMoviesRequest
        viewModelScope.launch {
            pendingLoads++
            localViewEvents.value = ViewEvent.Progress(true)
            val state = repository
                .getMoviesForCinema(queryMap)
                .mapToState { it.movies ?: listOf() }
            if (request == latestMoviesRequest) _moviesListState.value = state
            if (--pendingLoads == 0) localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
