/*
 * Builds the tile view holder for the search widget, choosing a layout by the tile's type string.
 * Every recognised type opens SearchMainActivity for the tile's widget ID on click. The two image
 * variants differ only in which config key supplies the title, and unknown types fall back to an
 * empty tile holder.
 */
package de.galsator.endiosone.oneWidgetSearch.tile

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
import de.galsator.endiosone.oneWidgetSearch.ui.activities.SearchMainActivity

class SearchTileProvider : TileViewHolderProvider {

    /**
     * Matching is exact and case-sensitive, so a type of "Image" falls through to the empty
     * holder.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder = when (tileData.type) {
        "basic" -> {
            BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openOverviewActivity(tileData, context) }
                .build()
        }
        "basicImage" -> {
            ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("tileTitle").orEmpty())
                .doOnClick { openOverviewActivity(tileData, context) }
                .build()
        }
        "image" -> {
            ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("title").orEmpty())
                .doOnClick { openOverviewActivity(tileData, context) }
                .build()
        }
        else -> EmptyTileViewHolder.instance(context, parent, tileData)
    }

    private fun openOverviewActivity(tileData: TileData, context: Context) {
        // Uses the same intent factory as the deep-link path, keyed by the tile's widget ID, and
        // passes no options bundle.
        ContextCompat.startActivity(context, SearchMainActivity.newInstance(context, tileData.widgetId), null)
    }
}
