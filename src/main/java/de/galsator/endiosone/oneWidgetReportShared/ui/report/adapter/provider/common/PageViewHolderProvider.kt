/*
 * Inflates a page layout and wraps it in a typed PageViewHolder: implementers supply only the
 * layout resource and a factory for the holder, and createViewHolder chains the two.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState

/**
 * Provides a [PageViewHolder] for the layout given by [getLayoutId].
 * Every Class which wants to return the created [PageViewHolder] through the [createViewHolder] method
 * needs to extend this Interface and implement the [getLayoutId] and [viewHolderInstance] methods.
 */
interface PageViewHolderProvider<T : ContentViewState> {

    /**
     * Inflates with attachToRoot false so the parent attaches the view itself, then hands the
     * inflated view to viewHolderInstance.
     */
    fun createViewHolder(parent: ViewGroup): PageViewHolder<T> =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            .let(::viewHolderInstance)

    @get:LayoutRes
    val layoutId: Int

    fun viewHolderInstance(view: View): PageViewHolder<T>

}
