/*
 * Supplies view holders for device-debug tiles by handing the context, parent and tile data
 * unchanged to DeviceDebugTileViewHolder.instance.
 */
package de.galsator.endiosone.foundation.views.tile.viewholderprovider

import android.content.Context
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.DeviceDebugTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder

class DeviceDebugTileViewHolderProvider : TileViewHolderProvider {

  /**
   * A new holder is built on every call, and the provider itself keeps no state between calls.
   */
  override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
    DeviceDebugTileViewHolder.instance(context, parent, tileData)
}
