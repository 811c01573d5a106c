/*
 * Fills a OneListItemSmallView from one HistoryItem. The left block shows the place, plus points
 * and date inserted into formatted string resources. The right amount block is filled only when
 * the item asks for it.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter.HistoryItem

class HistoryViewHolder(private val listItemView: OneListItemSmallView) :
    RecyclerView.ViewHolder(listItemView) {

    fun bind(item: HistoryItem) {
        listItemView.leftTextBlock(
            item.place,
            itemView.context.getString(R.string.smart_loyalty_history_points, item.points),
            itemView.context.getString(R.string.smart_loyalty_history_date, item.date)
        )

        // When showAmountView is false, rightTextBlock is not called at all.
        if (item.showAmountView) {
            listItemView.rightTextBlock(
                top = itemView.context.getString(R.string.smart_loyalty_history_amount),
                center = item.amount,
            )
        }
    }
}
