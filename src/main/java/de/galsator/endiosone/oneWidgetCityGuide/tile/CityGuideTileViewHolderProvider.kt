/*
 * Picks a tile view holder from the tile's type string. Every recognised type opens the overview
 * screen for the tile's widget id when clicked, and unknown types get an inert placeholder.
 */
package de.galsator.endiosone.oneWidgetCityGuide.tile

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
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.CityGuideOverviewActivity

internal class CityGuideTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // "image" and "basicImage" differ only in the config key read for the title ("title"
        // versus "tileTitle"). A missing key gives an empty title, so an image tile with no
        // "title" entry shows no text. Any other type string, including a differently cased one,
        // falls back to the empty tile holder.
        return when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openOverviewActivity(context, tileData) }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("title") ?: "")
                .doOnClick { openOverviewActivity(context, tileData) }
                .build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { openOverviewActivity(context, tileData) }
                .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Starts the overview with the tile's widget id as its only extra, which is the same screen
     * the deeplink path opens.
     */
    private fun openOverviewActivity(context: Context, tileData: TileData) {
        val intent = CityGuideOverviewActivity.newInstance(context, tileData.widgetId)
        context.startActivity(intent)
    }
}
