/*
 * Wraps a news load as a SuspendFunc, fixing the repository and request body when it is built.
 */
package de.galsator.endiosone.oneWidgetNews.domain.model

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetNews.domain.repository.NewsRepository

/**
 * [SuspendFunc] implementation to load news data
 */
class NewsRequest(
    private val repository: NewsRepository,
    private val body: GetNewsBody
) : SuspendFunc<NewsResponse> {
    /**
     * Each invocation asks the repository again with the same body, with no caching here.
     */
    override suspend operator fun invoke(): DomainResult<NewsResponse> = repository.getNews(body)
}
