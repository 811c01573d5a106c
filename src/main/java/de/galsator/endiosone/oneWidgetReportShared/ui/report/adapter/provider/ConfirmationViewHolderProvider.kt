/*
 * Builds the holder for the confirmation page of the report editor. It pairs the confirm layout
 * with a ConfirmationViewHolder that starts from a fixed page state.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider

import android.view.View

import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common.PageViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm.ConfirmationViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ConfirmationViewState

class ConfirmationViewHolderProvider(
	private val initialState: PageViewState<ConfirmationViewState>
) : PageViewHolderProvider<ConfirmationViewState> {
	/**
	 * Each call creates a new holder for the given view, and every one of them shares the single
	 * initialState passed to this provider.
	 */
	override fun viewHolderInstance(view: View): PageViewHolder<ConfirmationViewState> = ConfirmationViewHolder(
		itemView = view,
		pageViewState = initialState
	)

	override val layoutId = R.layout.item_report_edit_confirm
}
