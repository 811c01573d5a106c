/*
 * Loads, for one movie, its detail record and the cinemas showing it on a chosen day, and
 * publishes each result as state LiveData. Each load runs on viewModelScope and shows progress
 * before its repository call and hides it afterwards.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieDetailModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class MovieDetailViewModel(
    private val app: Application,
    private val _movie: MovieModel,
    private val repository: CinemaRepository
) : StatefulViewModel<Unit>(app) {

    val movie get() = _movie
    val cinemaListState: MutableLiveData<State<List<CinemaModel>>> = MutableLiveData()
    val movieDetailsStat: MutableLiveData<State<MovieDetailModel>> = MutableLiveData()
    /**
     * These are the default query parameters, used when loadCinemasForMovie gets no latLngMap.
     */
    var locationMap = emptyMap<String, String>()

    fun loadCinemasForMovie(date: Date, latLngMap: Map<String, String>? = null) {
        // A given latLngMap replaces locationMap entirely. "filmid" and "day" are added last, so
        // they override the same keys from either map.
        val map = (latLngMap ?: locationMap) + mapOf(
            "filmid" to movie.id.orEmpty(),
            "day" to SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date)
        )

        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val result = repository.getCinemasForMovie(map)
            // A missing cinema list becomes an empty list, so a success state never holds null.
            cinemaListState.value = result.mapToState { it.cinemas.orEmpty() }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    fun loadMovieDetail() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val result = repository.getMovieDetail(movie.id.orEmpty())
            // A missing movie becomes a default MovieDetailModel instead of null.
            movieDetailsStat.value = result.mapToState { it.movie ?: MovieDetailModel() }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
