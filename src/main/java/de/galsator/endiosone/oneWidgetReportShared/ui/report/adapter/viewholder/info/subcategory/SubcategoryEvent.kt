/*
 * Events a SubcategoryView reports to its listener: a newly confirmed category, or that the
 * selection dialog opened.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.subcategory

import de.galsator.endiosone.oneWidgetReportShared.common.model.Category

sealed class SubcategoryEvent {
    data class SelectCategory(
        val category: Category
    ) : SubcategoryEvent()

    object ShowSelectionDialog : SubcategoryEvent()
}
