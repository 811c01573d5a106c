/*
 * Fetches news through a cache layer. The network call made on a cache lookup runs on the IO
 * dispatcher, and its result is wrapped by executeSafe into a DomainResult.
 */
package de.galsator.endiosone.oneWidgetNews.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.oneWidgetNews.data.network.NewsAPI
import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.NewsResponse
import de.galsator.endiosone.oneWidgetNews.domain.repository.NewsRepository
import kotlinx.coroutines.withContext

internal class NewsRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val newsAPI: NewsAPI,
): NewsRepository {

    override suspend fun getNews(query: GetNewsBody): DomainResult<NewsResponse> {
        return cacheDataSource
            .firstInCache(cacheParamsDefault("newsCombinedRss_${query.hashCode()}", NewsResponse::class)) {
                withContext(contextProvider.io()) {
                    // The network call sits inside executeSafe, and its returned result becomes
                    // the loader's value.
                    return@withContext executeSafe { newsAPI.getNews(query) }
                }
            }
    }

}
