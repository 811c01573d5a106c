/*
 * Shows history entries in a RecyclerView and diffs list updates through HistoryItemDiffCallback.
 * Each row is a full-width, content-height OneListItemSmallView styled with the injected group
 * background style. Binding hands the item at each position to its holder.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewholder.HistoryViewHolder
import org.koin.core.context.GlobalContext

internal class HistoryAdapter : ListAdapter<HistoryItem, HistoryViewHolder>(HistoryItemDiffCallback()){
    /**
     * Resolved lazily from the global Koin container on first access, so Koin must be started
     * before the first row is created.
     */
    private val styles: OneStyles by GlobalContext.get().inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val context = parent.context
        return HistoryViewHolder(
            OneListItemSmallView(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
            }.also(styles.view.groupBackgroundStyle::applyTo)
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

}
