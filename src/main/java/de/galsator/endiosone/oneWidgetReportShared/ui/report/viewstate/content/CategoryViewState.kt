/*
 * Holds the category picker's title and category list, built from report configuration. The
 * selection starts at the first category, or null when the list is empty.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category

data class CategoryViewState(
    val categoriesTitle: String = "",
    val categories: List<Category> = emptyList()
) : ContentViewState {

    override var showErrors: Boolean = false

    /**
     * Declared in the body, so equals and hashCode ignore it, and copy() resets it to the first
     * category.
     */
    var selectedCategory: Category? = categories.firstOrNull()

    companion object {
        // A null configuration yields an empty title, no categories and a null selection.
        fun instanceFrom(widgetConfigValues: ReportConfigValues?): CategoryViewState =
            widgetConfigValues?.let { configValues ->
                val categoriesPage = configValues.categoriesPage

                CategoryViewState(
                    categoriesTitle = categoriesPage.title,
                    categories = categoriesPage.categories
                )
            } ?: CategoryViewState()
    }

}
