/*
 * Adapts a gallery item list to a RecyclerView the same way the carousel adapter does, with one
 * extra hook. onHolderCreatedListener sees each new holder after its coroutine scope is set. Rows
 * are bound through bindData, and taps on the row report the bound item. Attach and detach events
 * go to the holder, and replaceItems diffs with GalleryDiffCallback before swapping the list.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

class DefaultGalleryAdapter<ITEM : GalleryItem, VH : BaseGalleryViewHolder<ITEM>>(
    val holder: (View) -> VH,
    val holderLayoutId: Int,
    val onItemClick: ((ITEM) -> Unit)?,
    private val onHolderCreatedListener: ((VH) -> Unit)? = null,
    private val coroutineScope: CoroutineScope?,
) :
    RecyclerView.Adapter<VH>() {

    private val galleryItems = ArrayList<ITEM>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(holderLayoutId, parent, false)
        return holder.invoke(view).apply {
            coroutineScope = this@DefaultGalleryAdapter.coroutineScope
            // Called after the scope is assigned, so the listener already sees coroutineScope set;
            // it runs once per created holder, not once per bind.
            onHolderCreatedListener?.invoke(this)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = galleryItems[position]
        holder.bindData(item)
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = galleryItems.size

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.onViewAttached(galleryItems[position].media)
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    fun replaceItems(newList: List<ITEM>) {
        val diffResult = DiffUtil.calculateDiff(GalleryDiffCallback(galleryItems, newList))
        galleryItems.clear()
        galleryItems.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
