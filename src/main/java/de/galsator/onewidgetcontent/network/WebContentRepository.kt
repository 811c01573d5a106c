/*
 * Fetches widget content categories and items through OneContentAPI. Each call runs on the IO
 * context from the context provider and is wrapped in executeSafe, which yields a DomainResult.
 * Only categories use the cache: firstInCache gets a key built from the query text plus a lambda
 * that does the network fetch.
 */
package de.galsator.onewidgetcontent.network

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.onewidgetcontent.models.OneWidgetContentQueryBody
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentCategoriesResponse
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItemsResponse

import kotlinx.coroutines.withContext

class WebContentRepository(
    private val logger: OneLogger,
    internal val client: OneContentAPI,
    private val cacheDataSource: CacheDataSource,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ContentRepository {
    /**
     * Used as the log tag for every debug line written by this repository.
     */
    private val tag: String = WebContentRepository::class.java.simpleName

    override suspend fun getCategories(query: OneWidgetContentQueryBody): DomainResult<OneWidgetContentCategoriesResponse> {
        logger.d(tag, "getCategories query: $query")
        // The key prefixes query.query with "categories_", so each distinct query string gets its
        // own entry; for example, query "news" gives "categories_news".
        val cacheParams =
            cacheParamsDefault(
                "categories_${query.query}",
                OneWidgetContentCategoriesResponse::class,
            )
        return cacheDataSource.firstInCache(cacheParams) {
            withContext(coroutineContextProvider.io()) { executeSafe { client.getCategories(query) } }
        }
    }

    override suspend fun getContent(query: OneWidgetContentQueryBody): DomainResult<OneWidgetContentItemsResponse> {
        logger.d(tag, "getContent query: $query")
        // Content is not cached, so every call goes to the client.
        return withContext(coroutineContextProvider.io()) { executeSafe { client.getContent(query) } }
    }

    override suspend fun getContentItem(query: OneWidgetContentQueryBody): DomainResult<OneWidgetContentItemsResponse> {
        logger.d(tag, "getContentItem query: $query")
        return withContext(coroutineContextProvider.io()) { executeSafe { client.getContentItem(query) } }
    }
}
