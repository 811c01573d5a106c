/*
 * Declares the suspend lookups for cinemas and movies, each wrapping its content model in a
 * DomainResult. List-style lookups are driven by a free-form query map, while detail lookups take
 * a single id.
 */
package de.galsator.endiosone.oneWidgetCinema.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCinema.models.CinemaDetailContentModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemasContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieDetailContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieForCinemaContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MoviesContentModel

interface CinemaRepository {
    suspend fun getCinemas(queryMap: Map<String, String>): DomainResult<CinemasContentModel>

    suspend fun getCinemaDetail(id: String): DomainResult<CinemaDetailContentModel>

    suspend fun getMovies(queryMap: Map<String, String>): DomainResult<MoviesContentModel>

    suspend fun getMovieDetail(id: String): DomainResult<MovieDetailContentModel>

    suspend fun getMoviesForCinema(queryMap: Map<String, String>): DomainResult<MovieForCinemaContentModel>

    /**
     * Returns the same CinemasContentModel type as getCinemas, so both results can be handled by
     * one code path.
     */
    suspend fun getCinemasForMovie(queryMap: Map<String, String>): DomainResult<CinemasContentModel>
}
