/*
 * Shows a list of HistoryItem rows in a RecyclerView, with HistoryItemDiffCallback comparing
 * submitted lists. Each row is a new OneListItemSmallView wrapped in a HistoryViewHolder, and
 * binding hands the item at that position to the holder.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewholder.HistoryViewHolder
import org.koin.core.context.GlobalContext
import androidx.recyclerview.widget.ListAdapter

internal class HistoryAdapter : ListAdapter<HistoryItem, HistoryViewHolder>(HistoryItemDiffCallback()) {
  /**
   * Resolved lazily from the global Koin container on first access, so Koin must already be
   * started when the first row is created.
   */
  private val styles: OneStyles by GlobalContext.get().inject()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
    OneListItemSmallView(parent.context).apply {
      layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      styles.view.groupBackgroundStyle.applyTo(this)
    }.let(::HistoryViewHolder)

  override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) = getItem(position).let(holder::bind)
}
