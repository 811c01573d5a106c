/*
 * Builds the holder for the personal-data page of the report editor. It pairs the personal-data
 * layout with a PersonalDataViewHolder that gets the shared initial state and the isOSM flag.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider

import android.view.View

import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common.PageViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.PersonalDataViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataViewState

class PersonalDataViewHolderProvider(
	private val initialState: PageViewState<PersonalDataViewState>,
	private val isOSM: Boolean
) : PageViewHolderProvider<PersonalDataViewState> {
	/**
	 * isOSM is fixed when the provider is constructed and is passed unchanged to every holder it
	 * creates.
	 */
	override fun viewHolderInstance(view: View): PageViewHolder<PersonalDataViewState> = PersonalDataViewHolder(
		itemView = view,
		isOSM = isOSM,
		pageViewState = initialState
	)

	override val layoutId = R.layout.item_report_edit_personal_data
}
