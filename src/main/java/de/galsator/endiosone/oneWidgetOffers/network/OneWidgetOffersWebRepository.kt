/*
 * Fetches offer categories and offers for a widget from offersAPI and hands each result back as a
 * DomainResult. Both methods follow the same path: log the query at debug level, switch to the IO
 * context from the injected provider, and run the API call inside executeSafe. No state is kept
 * between calls; the logger and tag are only used for tracing.
 */
package de.galsator.endiosone.oneWidgetOffers.network

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersOverviewResponse
import kotlinx.coroutines.withContext

internal class OneWidgetOffersWebRepository(
    private val offersAPI: OneWidgetOffersAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : OneWidgetOffersRepository {

    private val logger: OneLogger = UtilsComponent.logger
    private val tag = OneWidgetOffersWebRepository::class.java.simpleName

    override suspend fun getAllCategories(query: OneWidgetOffersQueryBody): DomainResult<OneWidgetOffersOverviewResponse> {
        logger.d(tag, "getAllCategories query: $query")
        // The API call runs on the provider's io() context, so callers may invoke this from the
        // main thread.
        return withContext(coroutineContextProvider.io()) {
            executeSafe { offersAPI.getAllCategories(query) }
        }
    }

    /**
     * Same path as getAllCategories, only the API endpoint differs.
     */
    override suspend fun getAllOffers(query: OneWidgetOffersQueryBody): DomainResult<OneWidgetOffersOverviewResponse> {
        logger.d(tag, "getAllOffers query: $query")
        return withContext(coroutineContextProvider.io()) {
            executeSafe { offersAPI.getAllOffers(query) }
        }
    }
}
