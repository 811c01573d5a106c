/*
 * Base for RecyclerView holders of one report page, typed by the page's content state so that bind
 * receives only that kind of state.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState

abstract class PageViewHolder<T : ContentViewState>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(state: PageViewState<T>)
}
