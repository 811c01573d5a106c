/*
 * Builds the dashboard tile view for the widget from its TileData, picking a view holder by the
 * tile's type string. Every non-empty holder gets a click handler that opens the widget's main
 * activity for the tile's widget id.
 */
package de.galsator.endiosone.oneWidgetBadersuite.tile

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetBadersuite.ui.activities.BadersuiteMainActivity

class BadersuiteTileProvider : TileViewHolderProvider {

    /**
     * "image" and "basicImage" both build an image tile without a background. They differ only in
     * the config key read for the title ("title" versus "tileTitle"), and either falls back to ""
     * when the key is absent. "basic" builds a plain tile. Any other type, for example "list",
     * gets an empty placeholder holder with no click handler.
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder = when (tileData.type) {
        "image" -> ImageTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .showBackground(false)
            .title(tileData.configValue("title") ?: "")
            .doOnClick { this.openOverviewActivity(tileData, context) }
            .build()

        "basicImage" -> ImageTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .showBackground(false)
            .title(tileData.configValue("tileTitle") ?: "")
            .doOnClick { this.openOverviewActivity(tileData, context) }
            .build()

        "basic" -> BasicTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .doOnClick { this.openOverviewActivity(tileData, context) }
            .build()

        else -> EmptyTileViewHolder.instance(context, parent, tileData)

    }

    /**
     * Starts the activity through ContextCompat with no options bundle. Unlike the deep-link path,
     * it adds no NEW_TASK flag and launches from the context given to createViewHolder.
     */
    private fun openOverviewActivity(tileData: TileData, context: Context) {
        ContextCompat.startActivity(
            context,
            BadersuiteMainActivity.newInstance(context, tileData.widgetId),
            null
        )
    }
}
