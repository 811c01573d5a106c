/*
 * Maps a tile's type string to a view holder inflated into the given parent, and wires every
 * clickable tile to open MainActivity for that tile's widget id. The "image" and "basicImage"
 * types both build an ImageTileViewHolder and differ only in which config key supplies the title.
 * Any unrecognised type gets an EmptyTileViewHolder, which has no click handler.
 */
package de.galsator.oneWidgetLottery.ui.tile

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
import de.galsator.oneWidgetLottery.ui.screens.main.MainActivity

/**
 * Builds the tile view holders for the supported tile types ("basic", "image", "basicImage").
 * Every tile opens the lottery overview when clicked.
 */
internal class LotteryTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData).tileLayout(parent).doOnClick { openOverview(context, tileData) }.build()
            }
            "image" -> {
                // If the "title" config value is missing, the null becomes an empty title instead
                // of failing the build.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openOverview(context, tileData) }.build()
            }
            "basicImage" -> {
                // This builds the same holder as "image" but reads the title from "tileTitle". For
                // example, a tile configured only with "title" shows an empty title here.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverview(context, tileData) }.build()
            }
            // Unknown tile type: fall back to an empty tile.
            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    private fun openOverview(context: Context, tileData: TileData) {
        // No new-task flag is set, so the launch depends on the context passed to createViewHolder
        // as it is.
        context.startActivity(MainActivity.callingIntent(context, tileData.widgetId))
    }
}
