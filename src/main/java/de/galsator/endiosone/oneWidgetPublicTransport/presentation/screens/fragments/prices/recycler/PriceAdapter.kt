/*
 * Shows a list of SelectItem entries as small list rows and reports taps to the caller. Each row
 * view is built here, PriceItemViewHolder fills it with the item, and a click listener passes that
 * item to onCategoryClick. The shared diff callback lets a newly submitted list update only the
 * rows that were added, removed or changed.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem

class PriceAdapter(private val onCategoryClick : (SelectItem) -> Unit) :
    ListAdapter<SelectItem, PriceItemViewHolder>(priceDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceItemViewHolder {
        val item = OneListItemSmallView(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return PriceItemViewHolder(item)
    }

    override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
        val category = getItem(position)
        holder.bindData(category)
        // Rebinding replaces the earlier listener, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when data class equality finds
         * a difference.
         */
        private val priceDiffCallback = object : DiffUtil.ItemCallback<SelectItem>() {
            override fun areItemsTheSame(oldItem: SelectItem, newItem: SelectItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SelectItem, newItem: SelectItem): Boolean =
                oldItem == newItem
        }
    }
}
