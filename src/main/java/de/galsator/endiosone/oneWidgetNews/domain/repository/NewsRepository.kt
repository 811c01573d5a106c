/*
 * Source of a widget's news: NewsRepositoryImpl asks the news service through the cache,
 * NewsMockRepository reads a bundled file.
 */
package de.galsator.endiosone.oneWidgetNews.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.NewsResponse

interface NewsRepository {
    suspend fun getNews(query: GetNewsBody): DomainResult<NewsResponse>
}
