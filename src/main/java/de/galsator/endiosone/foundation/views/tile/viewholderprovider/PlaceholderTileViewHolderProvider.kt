/*
 * Supplies view holders for placeholder tiles by passing the context, parent and tile data
 * straight to PlaceholderTileViewHolder.instance.
 */
package de.galsator.endiosone.foundation.views.tile.viewholderprovider

import android.content.Context
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.PlaceholderTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder

class PlaceholderTileViewHolderProvider : TileViewHolderProvider {

  /**
   * A new holder is built on every call, and the provider itself keeps no state between calls.
   */
  override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
    PlaceholderTileViewHolder.instance(context, parent, tileData)
}
