package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool.adapter

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuitePool

/**
 * Pools are the same item when their ids match; their contents when all fields match.
 */
class BadersuitePoolDiffCallback : DiffUtil.ItemCallback<BadersuitePool>() {
    override fun areItemsTheSame(oldItem: BadersuitePool, newItem: BadersuitePool) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BadersuitePool, newItem: BadersuitePool) = oldItem == newItem
}
