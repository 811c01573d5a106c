/*
 * Chooses the view holder for a messages widget tile by its type string. "basicImage" and "image"
 * build image tiles titled from the config keys "tileTitle" and "title", and "basic" builds a
 * plain tile. Any other type gets an empty tile. Every non-empty tile opens MainActivity for its
 * widget id through showMain when clicked.
 */
package de.galsator.endiosone.oneWidgetMessages.tile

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

class MessagesTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder = when (tileData.type) {
        "basicImage" -> {
            // A missing config value gives an empty title instead of null.
            ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "").doOnClick {
                    showMain(context, tileData.widgetId)
                }.build()
        }
        "basic" -> {
            BasicTileViewHolder.Builder(tileData).tileLayout(parent).doOnClick {
                showMain(context, tileData.widgetId)
            }.build()
        }
        "image" -> {
            // Built the same way as "basicImage", except that the title comes from the "title"
            // key.
            ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                .title(tileData.configValue("title") ?: "").doOnClick {
                    showMain(context, tileData.widgetId)
                }.build()
        }
        else -> EmptyTileViewHolder.instance(context, parent, tileData)
    }
}
