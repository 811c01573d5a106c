package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.adapter

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder

/**
 * Orders are the same item when their barcodes match; their contents when all fields match.
 */
class BadersuiteOrderDiffCallback : DiffUtil.ItemCallback<BadersuiteOrder>() {
    override fun areItemsTheSame(oldItem: BadersuiteOrder, newItem: BadersuiteOrder) = oldItem.barcode == newItem.barcode

    override fun areContentsTheSame(oldItem: BadersuiteOrder, newItem: BadersuiteOrder) = oldItem == newItem
}
