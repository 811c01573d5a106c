/*
 * Compares the old and the new tile list of a page for WidgetAdapter.update: a tile is the same
 * item when its widget id is unchanged, and its contents are the same when its widget type,
 * provider and tile data are equal.
 */
package de.galsator.endiosone.foundation.main.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.foundation.storage.TileInfoHolder

internal class TileProviderDiffUtilCallback(
    private val oldTiles: List<TileInfoHolder>,
    private val newTiles: List<TileInfoHolder>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldTiles.size

    override fun getNewListSize(): Int = newTiles.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTiles[oldItemPosition].widgetId == newTiles[newItemPosition].widgetId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTiles[oldItemPosition] == newTiles[newItemPosition]
}
