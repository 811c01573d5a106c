/*
 * Supplies the holder for placeholder tiles: the factory inflates item_placeholder into a TileView
 * that stays unattached to the parent, and the constructor hides it through the invisible helper
 * so the tile shows no content.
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
 * View Holder for placeholder tiles
 */
class PlaceholderTileViewHolder private constructor(itemView: TileView, tileData: TileData) : TileViewHolder(itemView, tileData)
{
    init
    {
        itemView.invisible()
    }

    companion object
    {

        fun instance(context: Context, parent: ViewGroup, tileData: TileData): PlaceholderTileViewHolder
        {
            // The inflated root is cast to TileView, so the layout must declare one at its root or
            // the cast throws.
            val tile: TileView = LayoutInflater.from(context).inflate(R.layout.item_placeholder, parent, false) as TileView

            return PlaceholderTileViewHolder(tile, tileData)
        }
    }
}
