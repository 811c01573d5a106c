/*
 * Keeps an offer list for a RecyclerView and creates full-width, wrap-height large list item
 * views. Subclasses decide the holder type through createViewHolder. The list changes only through
 * addItems, submitList, clear and updateFavoriteStateButId, and each of these sends the matching
 * change notification. Attach and detach events go on to the holder, and on attach the holder also
 * gets the item at its current binding position.
 */
package de.galsator.endiosone.oneWidgetOffers.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeView
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.viewholders.OneWidgetOffersOverviewItemViewHolder

abstract class OneWidgetOffersOverviewListAdapter<VH : OneWidgetOffersOverviewItemViewHolder> : RecyclerView.Adapter<VH>() {

    private val data: MutableList<OfferItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val listItem = OneListItemLargeView(parent.context)
        listItem.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return createViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(data[position])
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow(data[holder.bindingAdapterPosition])
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    protected abstract fun createViewHolder(view: OneListItemLargeView): VH

    override fun getItemCount(): Int {
        return data.size
    }

    fun addItems(newData: List<OfferItem>) {
        data.addAll(newData)
        // The start index is the size before appending, e.g. 10 existing plus 5 new gives start
        // 10, count 5.
        notifyItemRangeInserted(data.size - newData.size, newData.size)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun submitList(newData: List<OfferItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun updateFavoriteStateButId(offerId: Int, favorite: Boolean) {
        // Only the first offer with this id is changed, and an unknown id changes nothing and
        // sends no notification.
        data.indexOfFirst { it.id == offerId }
            .takeIf { it != -1 }
            ?.let { index ->
                data[index].favorite = favorite
                notifyItemChanged(index)
            }
    }

    fun getItem(position: Int): OfferItem? {
        return data.getOrNull(position)
    }

    fun getItemsList(): List<OfferItem> {
        // Returns the backing list itself, so later adapter changes show up in the returned list.
        return data
    }
}
