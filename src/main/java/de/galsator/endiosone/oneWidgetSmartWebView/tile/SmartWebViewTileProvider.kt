/*
 * Builds the dashboard tile view holder for a tile and makes every clickable variant open
 * SmartWebViewMainActivity with the tile's widget id. The choice rests on an exact, case-sensitive
 * match of the tile type string. Each builder chains the layout, an optional title and the click
 * handler before build().
 */
package de.galsator.endiosone.oneWidgetSmartWebView.tile

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetSmartWebView.ui.activities.SmartWebViewMainActivity

/***
 * Creates the dashboard tile for this widget depending on the tile's "type".
 * Unknown types get an empty placeholder tile.
 ****/
class SmartWebViewTileProvider: TileViewHolderProvider {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        return when(tileData.type) {
            /** Image tile titled from the "title" config value ***/
            "image" -> {
                // A missing title config value falls back to an empty string, so the tile still
                // builds.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent).showBackground(false)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openOverviewActivity(tileData, context) }
                    .build()
            }

            /** Basic tile ***/
            "basic" -> {
                // This variant sets no title or background option.
                BasicTileViewHolder.Builder(tileData).tileLayout(parent)
                    .doOnClick { openOverviewActivity(tileData, context) }
                    .build()
            }

            /** Image tile titled from the "tileTitle" config value ***/
            "basicImage" -> {
                // Same construction as the "image" branch, and only the config key for the title
                // differs, so a "basicImage" tile ignores any "title" value.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent).showBackground(false)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverviewActivity(tileData, context) }
                    .build()
            }

            else -> EmptyTileViewHolder.instance(
                context,
                parent,
                tileData
            )
        }
    }

    /**
     * Every clickable tile routes through here and passes no launch options; the activity is
     * started from the context handed to createViewHolder.
     */
    private fun openOverviewActivity(tileData: TileData, context: Context) {
        ContextCompat.startActivity(context,
            SmartWebViewMainActivity.newInstance(context,
                tileData.widgetId),
            null
        )
    }
}
