/*
 * Binds one purchase-history entry to a small list row: the store, points and date go in the left
 * text block, and a fixed amount label with the formatted volume goes in the right block.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.ui.adapter.HistoryItem
import de.galsator.endiosone.oneWidgetSyrcon.utils.BalanceFormatter

class HistoryViewHolder(private val listItemView: OneListItemSmallView) :
    RecyclerView.ViewHolder(listItemView) {

    fun bind(item: HistoryItem) {
        listItemView.leftTextBlock(
            top = item.store,
            center = itemView.context.getString(
                R.string.syrcon_history_points,
                item.points.toString()
            ),
            bottom = itemView.context.getString(R.string.syrcon_history_date, item.date)
        )
        listItemView.rightTextBlock(
            top = itemView.context.getString(R.string.syrcon_history_amount),
            center = BalanceFormatter.formatBalance(item.volumeInCents.toInt()),
        )
    }
}
