/*
 * Supplies the holder for error tiles: the factory inflates item_tile_error into a TileView,
 * leaves it unattached so the RecyclerView can add it, and wraps it with its TileData without
 * changing its visibility.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView

/**
 * View Holder for error tiles
 */
class ErrorTileViewHolder private constructor(itemView: TileView, tileData: TileData) : TileViewHolder(itemView, tileData)
{
    companion object
    {

        fun instance(context: Context, parent: ViewGroup, tileData: TileData): ErrorTileViewHolder
        {
            val tile: TileView = LayoutInflater.from(context).inflate(R.layout.item_tile_error, parent, false) as TileView

            return ErrorTileViewHolder(tile, tileData)
        }
    }
}
