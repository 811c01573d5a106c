/*
 * Picks a tile view holder by the tile's type string. Every known type gets a holder whose click
 * starts the main activity for the tile's widget id, through showMain.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.tile

import android.content.Context
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.EpcMainActivity

class EpcTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // "image" and "basicImage" both build an image tile, but they read their title from
        // different config keys ("title" and "tileTitle"). A missing key falls back to an empty
        // title.
        return when (tileData.type) {
            "basic" ->
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick {
                        showMain(context, tileData)
                    }
                    .build()

            "image" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { showMain(context, tileData) }
                    .build()

            "basicImage" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { showMain(context, tileData) }
                    .build()

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }
}

/**
 * Starts the main activity with the caller's context as given. Unlike the deeplink path, it adds
 * no intent flags.
 */
fun showMain(context: Context, tileData: TileData) {
    val intent = EpcMainActivity.callingIntent(
        context = context,
        widgetId = tileData.widgetId
    )
    context.startActivity(intent)
}
