/*
 * DiffUtil callback for carousel lists: two items are the same item when their titles match, and
 * unchanged only when title, media URL and description all match. Distinct items that share a
 * title therefore count as one identity. A null media on both sides compares as equal.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.carousel

import androidx.recyclerview.widget.DiffUtil

class CarouselDiffCallback(
    private val oldList: List<CarouselItem>,
    private val newList: List<CarouselItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].title == newList[newItemPosition].title

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.title == newItem.title &&
            oldItem.media?.url == newItem.media?.url &&
            oldItem.description == newItem.description
    }
}
