package de.galsator.endiosone.oneWidgetCinema.api

import de.galsator.endiosone.oneWidgetCinema.models.CinemaDetailContentModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemasContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieDetailContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieForCinemaContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MoviesContentModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * We define our data calls in this interface for functions
 * which retrofit will convert to REST API calls.
 */
interface CinemaAPI
{
    /**
     * Call to fetch a list of all cinemas
     */
    @GET("v2/connect?to=cinemaService&process=cinemas")
    suspend fun getCinemas(
        @QueryMap latLon: Map<String, String>,
    ): Response<CinemasContentModel>

    /**
     * Provide detailed information about a cinema
     * @param kinoID The unique id of the cinema
     */
    @GET("v2/connect?to=cinemaService&process=cinemaDetail")
    suspend fun getCinemaDetail(@Query("kinoid") kinoID: String): Response<CinemaDetailContentModel>

    /**
     * Call the API to fetch a list of all available movies
     */
    @GET("v2/connect?to=cinemaService&process=movies")
    suspend fun getMovies(
        @QueryMap searchMap: Map<String, String>,
    ): Response<MoviesContentModel>

    /**
     * Provide a list of cinemas this movie is played
     * @param searchMap The query parameters selecting the movie and location
     */
    @GET("v2/connect?to=cinemaService&process=movieCinemas")
    suspend fun getCinemasForMovie(
        @QueryMap searchMap: Map<String, String>,
    ) : Response<CinemasContentModel>

    /**
     * Provide a list of all available movies in this cinema
     */
    @GET("v2/connect?to=cinemaService&process=cinemaMovies")
    suspend fun getMoviesForCinema(
        @QueryMap searchMap: Map<String, String>,
    ) : Response<MovieForCinemaContentModel>

    /**
     * Get detailed information about a movie
     */
    @GET("v2/connect?to=cinemaService&process=movieDetail")
    suspend fun getMovieDetail(
        @Query("filmid") id: String
    ) : Response<MovieDetailContentModel>
}
