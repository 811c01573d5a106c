/*
 * Loads events and categories for an EventQueryBody through a cache: each method builds cache
 * params from a type-specific key and hands firstInCache a fetch block. The fetch block calls
 * EventsAPI inside executeSafe on the IO context from coroutineContextProvider. The two methods
 * work the same way, except that only getAllEvents logs its body.
 */
package de.galsator.endiosone.oneWidgetEvents.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetEvents.data.network.EventsAPI
import de.galsator.endiosone.oneWidgetEvents.domain.models.CategoryContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody
import de.galsator.endiosone.oneWidgetEvents.domain.repository.EventsRepository

import kotlinx.coroutines.withContext

class EventsRepositoryImpl(
    private val logger: OneLogger,
    private val cacheDataSource: CacheDataSource,
    private val coroutineContextProvider: CoroutineContextProvider,
    internal val eventsApi: EventsAPI
) : EventsRepository {

    private val tag = "EventsRepositoryImpl"

    override suspend fun getAllEvents(query: EventQueryBody): DomainResult<EventContentModel> {
        // The cache key is built from the query as given, before the body is changed. The
        // "events_" prefix keeps these entries apart from the category entries for the same
        // queryParams.
        val params = cacheParamsDefault(
            "events_${query.queryParams}",
            EventContentModel::class
        )
        // the request body is sent with its second field cleared
        val body = query.copy(query.component1(), null, query.component3())
        // Logs the body that is actually sent, not the original query.
        logger.d(tag, "getAllEvents query: $body")
        return cacheDataSource.firstInCache(params) {
            // The network call runs on the IO context, not on the caller's dispatcher.
            withContext(coroutineContextProvider.io()) {
                executeSafe {
                    eventsApi.getAllEvents(body)
                }
            }
        }
    }

    override suspend fun getAllCategories(query: EventQueryBody): DomainResult<CategoryContentModel> {
        // With queryParams "x" the key is "categories_x" here and "events_x" in getAllEvents, so
        // the two result types never share a cache entry.
        val params = cacheParamsDefault(
            "categories_${query.queryParams}",
            CategoryContentModel::class
        )
        // the request body is sent with its second field cleared
        val body = query.copy(query.component1(), null, query.component3())
        // The fetch block has the same form as in getAllEvents, but calls the categories endpoint.
        return cacheDataSource.firstInCache(params) {
            withContext(coroutineContextProvider.io()) {
                executeSafe {
                    eventsApi.getAllCategories(body)
                }
            }
        }
    }
}
