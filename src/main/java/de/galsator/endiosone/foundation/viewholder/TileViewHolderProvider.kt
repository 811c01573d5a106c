/*
 * Creates the tile view holders of one widget. Each widget names its provider class in its
 * Widget.metadata.className; the host instantiates it by reflection with its no-argument
 * constructor.
 */
package de.galsator.endiosone.foundation.viewholder

import android.content.Context
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData

interface TileViewHolderProvider {
    fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolderContract<*>
}
