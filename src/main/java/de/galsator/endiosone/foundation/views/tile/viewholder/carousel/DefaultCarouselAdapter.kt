/*
 * Feeds carousel items into a RecyclerView. Each row is inflated from holderLayoutId, wrapped by
 * the holder factory, and given the adapter's coroutine scope before it is bound and wired for
 * clicks. Attach and detach events go to the holder. replaceItems swaps the list through a diff.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

class DefaultCarouselAdapter<ITEM : CarouselItem, VH : BaseCarouselViewHolder<ITEM>>(
    val holder: (View) -> VH,
    val holderLayoutId: Int,
    val onItemClick: ((ITEM) -> Unit)?,
    private val coroutineScope: CoroutineScope?
) :
    RecyclerView.Adapter<VH>() {

    private val carouselItems = ArrayList<ITEM>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(holderLayoutId, parent, false)
        return holder.invoke(view).apply {
            coroutineScope = this@DefaultCarouselAdapter.coroutineScope
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = carouselItems[position]
        holder.bindData(item)
        // Both the row and its media background report a tap with the item captured at bind time;
        // when onItemClick is null the listeners are still set but do nothing.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
        holder.mediaBackgroundView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = carouselItems.size

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val item = carouselItems.getOrNull(holder.adapterPosition) ?: return
        holder.onViewAttached(item.media)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    fun replaceItems(newList: List<ITEM>) {
        // The diff is taken against the current contents before they are cleared and refilled,
        // then dispatched so the RecyclerView updates only the rows that differ.
        val diffResult = DiffUtil.calculateDiff(CarouselDiffCallback(carouselItems, newList))
        carouselItems.clear()
        carouselItems.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
