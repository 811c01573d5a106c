/*
 * Builds a category query for a widget, runs it through the repository and turns the response into
 * a sorted category list wrapped in a DomainResult. The params pick the widget and, optionally,
 * the parent whose categories are wanted.
 */
package de.galsator.onewidgetcontent.ui.fragments.categories

import android.content.Context
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.models.OneWidgetContentQueryBody
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.network.ContentRepository
import java.text.Collator
import java.util.Locale

class GetCategoryListUseCase(
    private val context: Context,
    private val repository: ContentRepository
) {
    data class GetCategoryListParams(
        val widgetId: Long,
        val parentId: Long? = null
    )

    suspend fun execute(params: GetCategoryListParams): DomainResult<List<OneWidgetContentSelectItem>> {
        /**
         * A parentId of 5 gives the filter "EQ: 5", and no parentId gives "IS_NULL: true"; either
         * is formatted into the query string together with widgetId.
         */
        val parentEntry = params.parentId?.let { "EQ: $it" } ?: "IS_NULL: true"
        val result = repository.getCategories(
            OneWidgetContentQueryBody(
                context.getString(
                    R.string.one_widget_content_query_all_categories,
                    params.widgetId,
                    parentEntry
                )
            )
        )
        /**
         * Names are compared lowercased with a German Collator; a missing or empty select list
         * becomes Empty, and errors keep their throwable and message.
         */
        return when (result) {
            is DomainResult.Success -> result.data.data?.categories?.select
                ?.sortedWith(compareBy(Collator.getInstance(Locale.GERMAN)) { it.name?.lowercase() ?: "" })
                .takeUnless { it.isNullOrEmpty() }
                ?.let { DomainResult.Success(it) }
                ?: DomainResult.Empty(null)
            is DomainResult.Error -> DomainResult.Error(result.throwable, result.message)
            is DomainResult.Empty -> DomainResult.Empty(null)
        }
    }
}
