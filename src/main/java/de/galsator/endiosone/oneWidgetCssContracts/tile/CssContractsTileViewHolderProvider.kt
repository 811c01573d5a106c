/*
 * Builds the tile shown for this widget, choosing the view holder from the tile's type string.
 * Image tiles take their title from configuration, the basic tile has none, and every known type
 * opens the main screen through showMain when clicked. An unrecognised type yields an empty tile
 * holder.
 */
package de.galsator.endiosone.oneWidgetCssContracts.tile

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

class CssContractsTileViewHolderProvider : TileViewHolderProvider {
    /**
     * Each call returns a new holder; the click lambdas capture the context and tileData passed
     * here.
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData,
    ): TileViewHolder {
        // "basicImage" reads config key "tileTitle" while "image" reads "title"; a missing value
        // becomes an empty title. Example: type "image" without "title" gives a titled tile with
        // empty text.
        return when (tileData.type) {
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { showMain(context, tileData) }
                .build()

            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("title") ?: "")
                .doOnClick { showMain(context, tileData) }
                .build()

            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { showMain(context, tileData) }
                .build()

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }
}
