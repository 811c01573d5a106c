/*
 * Wraps a movie query as a suspend call. Invoking it passes the query map to the CinemaRepository
 * taken from Koin's global context and returns that DomainResult unchanged.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepository

import org.koin.core.context.GlobalContext

class MovieRequest(private val query: Map<String, String>): SuspendFunc<MoviesContentModel> {

    /**
     * Koin's inject is lazy, so the repository is resolved on the first invoke, and Koin must be
     * started by then.
     */
    private val cinemaRepository: CinemaRepository by GlobalContext.get().inject()


    override suspend fun invoke(): DomainResult<MoviesContentModel> {
        return cinemaRepository.getMovies(query)
    }
}
