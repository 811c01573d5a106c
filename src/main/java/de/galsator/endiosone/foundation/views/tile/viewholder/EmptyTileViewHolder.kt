/*
 * Supplies the holder for empty tiles: the factory inflates item_empty into a TileView that is not
 * attached to the parent, and the constructor hides it through the invisible helper so the tile
 * shows no content.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.utils.invisible

/**
 * View Holder for empty tiles
 */
class EmptyTileViewHolder private constructor(itemView: TileView, tileData: TileData) : TileViewHolder(itemView, tileData)
{
    init
    {
        itemView.invisible()
    }

    companion object
    {

        fun instance(context: Context, parent: ViewGroup, tileData: TileData): EmptyTileViewHolder
        {
            // The layout root must be a TileView, otherwise the cast throws a ClassCastException.
            val tile: TileView = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false) as TileView

            return EmptyTileViewHolder(tile, tileData)
        }
    }
}
