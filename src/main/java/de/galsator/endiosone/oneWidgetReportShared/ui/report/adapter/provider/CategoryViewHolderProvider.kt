/*
 * Builds the holder for the category-selection page of the report editor. It supplies the category
 * layout and a CategoryViewHolder that starts from a given page state. It also hands over the
 * callback to run when a category is chosen.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider

import android.view.View

import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common.PageViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.CategoryViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.CategoryViewState

class CategoryViewHolderProvider(
	private val initialState: PageViewState<CategoryViewState>,
	private val updateSelectedCategory: (Category) -> Unit
) : PageViewHolderProvider<CategoryViewState> {
	/**
	 * Every holder created here gets the same initialState instance. The category callback is
	 * assigned only after the holder is constructed.
	 */
	override fun viewHolderInstance(view: View): PageViewHolder<CategoryViewState> = CategoryViewHolder(
		itemView = view,
		pageViewState = initialState
	).also {
		it.updateSelectedCategory = updateSelectedCategory
	}

	override val layoutId = R.layout.item_report_edit_category
}
