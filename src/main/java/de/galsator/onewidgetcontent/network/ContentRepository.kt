/*
 * Declares suspending fetches of categories, content lists and single content items. Each takes a
 * OneWidgetContentQueryBody and wraps its parsed response in a DomainResult for callers to branch
 * on.
 */
package de.galsator.onewidgetcontent.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.onewidgetcontent.models.OneWidgetContentQueryBody
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentCategoriesResponse
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItemsResponse

interface ContentRepository {
    suspend fun getCategories(query: OneWidgetContentQueryBody): DomainResult<OneWidgetContentCategoriesResponse>
    suspend fun getContent(query: OneWidgetContentQueryBody): DomainResult<OneWidgetContentItemsResponse>
    suspend fun getContentItem(query: OneWidgetContentQueryBody): DomainResult<OneWidgetContentItemsResponse>
}
