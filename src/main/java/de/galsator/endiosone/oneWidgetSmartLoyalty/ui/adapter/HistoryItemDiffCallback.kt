package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * History rows have no id of their own: a row is the same when its booking time and place match.
 */
internal class HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) =
        oldItem.date == newItem.date && oldItem.place == newItem.place

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
}
