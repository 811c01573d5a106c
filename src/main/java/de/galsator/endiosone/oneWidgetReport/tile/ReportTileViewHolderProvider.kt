/*
 * Picks a tile view holder by matching the tile's type string. Each known type gets a holder made
 * by a builder, and a click on it opens MainReportActivity for the tile's widget id. Unknown types
 * fall back to an empty tile.
 */
package de.galsator.endiosone.oneWidgetReport.tile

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
import de.galsator.endiosone.oneWidgetReport.ui.MainReportActivity

class ReportTileViewHolderProvider : TileViewHolderProvider {

    /**
     * The type match is exact and case-sensitive, so "Image" falls through to the empty tile.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
        when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openDetails(context, tileData) }
                .build()
            "image" -> {
                // The "image" type reads its title from the "title" config key and uses an empty
                // string when that key is missing.
                val title = tileData.configValue("title") ?: ""
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(title)
                    .doOnClick { openDetails(context, tileData) }
                    .build()
            }
            "basicImage" -> {
                // This builds the same image holder as "image" but reads the "tileTitle" key
                // instead, again defaulting to "".
                val imageTitle = tileData.configValue("tileTitle") ?: ""

                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(imageTitle)
                    .doOnClick { openDetails(context, tileData) }
                    .build()
            }
            else -> EmptyTileViewHolder.instance(
                context,
                parent,
                tileData
            )
        }

    private fun openDetails(context: Context, tileData: TileData) {
        context.startActivity(MainReportActivity.callingIntent(context, tileData.widgetId))
    }
}
