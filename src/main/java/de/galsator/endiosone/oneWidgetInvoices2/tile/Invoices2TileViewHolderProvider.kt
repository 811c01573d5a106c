/*
 * Builds the view holder for one tile of this widget by switching on the tile's type string. The
 * three known types use a builder that inflates the tile layout into the parent and attaches a
 * click handler opening the main screen for the tile's widget id. The two image types also set a
 * title from the tile's config, each under its own key.
 */
package de.galsator.endiosone.oneWidgetInvoices2.tile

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

class Invoices2TileViewHolderProvider : TileViewHolderProvider {

    /**
     * Example: type "image" with no "title" config value gets an empty title, while type "basic"
     * never sets a title at all.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
        when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openMain(context, tileData.widgetId) }
                .build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { openMain(context, tileData.widgetId) }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("title") ?: "")
                .doOnClick { openMain(context, tileData.widgetId) }
                .build()
            // Unknown tile types get an empty placeholder
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
}
