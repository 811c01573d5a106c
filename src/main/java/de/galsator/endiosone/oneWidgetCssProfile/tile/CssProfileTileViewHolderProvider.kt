/*
 * Builds the tile view for this widget from its TileData. createViewHolder switches on
 * tileData.type. "basic" gives a plain tile, while "image" and "basicImage" give image tiles
 * titled from config values. Any other type gets an empty placeholder holder. Every non-empty tile
 * opens the main profile screen through openMain when clicked, with no extra flags.
 */
package de.galsator.endiosone.oneWidgetCssProfile.tile

import android.content.Context
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder

class CssProfileTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openMain(context, tileData.widgetId) }
                    .build()
            }

            "image" -> {
                // The image tile reads its title from the "title" config key, and a missing key
                // gives an empty title.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openMain(context, tileData.widgetId) }
                    .build()
            }

            "basicImage" -> {
                // This uses the same builder as "image", but the title comes from the "tileTitle"
                // config key instead.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openMain(context, tileData.widgetId) }
                    .build()
            }

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

}
