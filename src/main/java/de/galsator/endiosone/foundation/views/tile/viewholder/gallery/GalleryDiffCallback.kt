/*
 * Tells DiffUtil how the old and new gallery lists line up.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.gallery

import androidx.recyclerview.widget.DiffUtil

class GalleryDiffCallback(
    private val oldList: List<GalleryItem>,
    private val newList: List<GalleryItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity is the title alone, so two items sharing a title count as the same row; if only the
     * media url changes, areContentsTheSame reports it as a content change of that row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].title == newList[newItemPosition].title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.title == newItem.title &&
                oldItem.media?.url == newItem.media?.url
    }
}
