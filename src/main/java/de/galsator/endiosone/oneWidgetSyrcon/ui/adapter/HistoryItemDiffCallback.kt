/*
 * Compares transaction rows for HistoryAdapter: rows are data classes, so equal content is the same row.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.adapter

import androidx.recyclerview.widget.DiffUtil

internal class HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean = oldItem == newItem
}
