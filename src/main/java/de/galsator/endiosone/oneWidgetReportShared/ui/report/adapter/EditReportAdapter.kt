/*
 * Shows a fixed list of report-editing pages in a RecyclerView. Each position gets its own view
 * type, so the page at that position supplies the provider that builds its holder. Holders are
 * then bound to the page's current pageViewState. Callers can refresh pages picked by their
 * pagePosition ordinal.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.Page
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState

class EditReportAdapter(
	private val pages: List<Page<ContentViewState>>
) : RecyclerView.Adapter<PageViewHolder<ContentViewState>>() {

	var selectedPosition = 0

	/**
	 * The viewType is the position from getItemViewType, so it indexes the providers mapped from
	 * pages: viewType 2 uses the third page's provider. A type past the list's end throws
	 * IllegalStateException.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder<ContentViewState> {
		return pages.let { items ->
			items.map {
				it.viewHolderProvider
			}.getOrNull(viewType)?.createViewHolder(parent)
				?: throw IllegalStateException("Page type is not registered.")
		}
	}

	override fun onBindViewHolder(holder: PageViewHolder<ContentViewState>, position: Int) {
		val page = pages[position]
		holder.bind(page.pageViewState)
	}

	override fun getItemCount() = pages.size

	/**
	 * Matches pages by the ordinal of pagePosition, not by list index, and marks each match
	 * changed so onBindViewHolder rebinds it.
	 */
	fun updatePage(pagePosition: Int) {
		pages.forEachIndexed { index, page ->
			if (page.pagePosition.ordinal == pagePosition) {
				notifyItemChanged(index)
			}
		}
	}

	/**
	 * Rebinds every page whose pagePosition ordinal differs from excludedPage.
	 */
	fun updateAllExcludingPage(excludedPage: Int) {
		pages.forEachIndexed { index, page ->
			if (page.pagePosition.ordinal != excludedPage) {
				notifyItemChanged(index)
			}
		}
	}

	/**
	 * The position doubles as the item id, which is unique only because the pages list never
	 * changes.
	 */
	override fun getItemId(position: Int): Long = position.toLong()

	// Every position is its own view type, used as index into the page providers
	override fun getItemViewType(position: Int): Int = position
}
