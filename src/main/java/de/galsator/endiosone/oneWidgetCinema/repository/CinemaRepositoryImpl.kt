/*
 * Serves cinema and movie listings and detail lookups by pairing each CinemaAPI call with a cache
 * entry. Every method builds cache params from a prefixed key and the expected model class. It
 * then hands cacheDataSource.firstInCache a fetch lambda that calls the matching CinemaAPI method
 * on the IO context from contextProvider, wrapped in executeSafe. The methods share no state
 * beyond the injected cache and API, so they can be called in any order.
 */
package de.galsator.endiosone.oneWidgetCinema.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.oneWidgetCinema.api.CinemaAPI
import de.galsator.endiosone.oneWidgetCinema.models.CinemaDetailContentModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemasContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieDetailContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieForCinemaContentModel
import de.galsator.endiosone.oneWidgetCinema.models.MoviesContentModel

import kotlinx.coroutines.withContext

internal class CinemaRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    internal val cinemaAPI: CinemaAPI
) : CinemaRepository {

    override suspend fun getMovies(queryMap: Map<String, String>): DomainResult<MoviesContentModel> {
        // The key includes the query map through Map.hashCode, which sums the hashes of its
        // entries. The same pairs therefore give the same key in any insertion order, and an empty
        // map gives movies_0.
        val cacheParams = cacheParamsDefault("movies_${queryMap.hashCode()}", MoviesContentModel::class)
        return cacheDataSource.firstInCache(cacheParams) {
            // The lambda is the fetch path passed to firstInCache. withContext moves the API call
            // onto contextProvider.io() and returns the block's result once it finishes.
            withContext(contextProvider.io()) { executeSafe { cinemaAPI.getMovies(queryMap) } }
        }
    }

    override suspend fun getCinemas(queryMap: Map<String, String>): DomainResult<CinemasContentModel> {
        val cacheParams = cacheParamsDefault("cinemas_${queryMap.hashCode()}", CinemasContentModel::class)
        return cacheDataSource.firstInCache(cacheParams) {
            withContext(contextProvider.io()) { executeSafe { cinemaAPI.getCinemas(queryMap) } }
        }
    }

    override suspend fun getCinemaDetail(id: String): DomainResult<CinemaDetailContentModel> {
        // Detail keys embed the id directly, so each cinema id gets its own entry; for example, id
        // 42 gives cinema_detail_42.
        val cacheParams = cacheParamsDefault("cinema_detail_$id", CinemaDetailContentModel::class)
        return cacheDataSource.firstInCache(cacheParams) {
            withContext(contextProvider.io()) { executeSafe { cinemaAPI.getCinemaDetail(id) } }
        }
    }

    override suspend fun getMoviesForCinema(queryMap: Map<String, String>): DomainResult<MovieForCinemaContentModel> {
        val cacheParams = cacheParamsDefault("movies_for_cinema_${queryMap.hashCode()}", MovieForCinemaContentModel::class)
        return cacheDataSource.firstInCache(cacheParams) {
            withContext(contextProvider.io()) { executeSafe { cinemaAPI.getMoviesForCinema(queryMap) } }
        }
    }

    override suspend fun getMovieDetail(id: String): DomainResult<MovieDetailContentModel> {
        val cacheParams = cacheParamsDefault("movie_detail_$id", MovieDetailContentModel::class)
        return cacheDataSource.firstInCache(cacheParams) {
            withContext(contextProvider.io()) { executeSafe { cinemaAPI.getMovieDetail(id) } }
        }
    }

    override suspend fun getCinemasForMovie(queryMap: Map<String, String>): DomainResult<CinemasContentModel> {
        // This returns the same model type as getCinemas, but the distinct cinemas_for_movie_
        // prefix keeps its entries apart from those of getCinemas for an equal query map.
        val cacheParams = cacheParamsDefault("cinemas_for_movie_${queryMap.hashCode()}", CinemasContentModel::class)
        return cacheDataSource.firstInCache(cacheParams) {
            withContext(contextProvider.io()) { executeSafe { cinemaAPI.getCinemasForMovie(queryMap) } }
        }
    }
}
