/*
 * Builds the holder for the report's info page and wires its sub-views to callbacks supplied by
 * the owner. The owner sets the nullable listener properties. viewHolderInstance then passes the
 * shared initial state to a new InfoViewHolder and copies each listener onto the matching
 * sub-view: subcategory, photos, flexible fields and location.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider

import android.view.View

import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common.PageViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.InfoViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible.FlexibleFieldsEvent
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.subcategory.SubcategoryEvent
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ImageAttachment
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoViewState

class InfoViewHolderProvider(
	private val initialState: PageViewState<InfoViewState>
) : PageViewHolderProvider<InfoViewState> {

	/**
	 * Listeners are read only when viewHolderInstance runs, so they must be set before the
	 * RecyclerView creates the info holder. Reassigning one later does not reach holders already
	 * built, and a listener still null at that moment stays null in the holder.
	 */
	var subCategoryListener: (SubcategoryEvent.() -> Unit)? = null
	var addAttachmentListener: (() -> Unit)? = null
	var viewAttachmentListener: (ImageAttachment.() -> Unit)? = null
	var deleteAttachmentListener: (ImageAttachment.() -> Unit)? = null
	var flexibleFieldListener: (FlexibleFieldsEvent.() -> Unit)? = null
	var selectLocationListener: (() -> Unit)? = null

	override fun viewHolderInstance(view: View): PageViewHolder<InfoViewState> =
		InfoViewHolder(itemView = view, pageViewState = initialState).also {
			it.subcategoryView.subCategoryListener = subCategoryListener
			// The photos view receives three separate callbacks: adding, viewing and deleting an
			// ImageAttachment.
			it.photosView.addAttachmentListener = addAttachmentListener
			it.photosView.viewAttachmentListener = viewAttachmentListener
			it.photosView.deleteAttachmentListener = deleteAttachmentListener
			it.flexibleFieldsView.flexibleFieldListener = flexibleFieldListener
			it.locationView.selectLocationListener = selectLocationListener
		}

	override val layoutId = R.layout.item_report_edit_info
}
