/*
 * Builds the view holder for a push history tile, choosing its layout from the tile's type string.
 * Each supported type gets a click handler that opens the push history activity for the tile's
 * widget id. Unknown types fall back to an empty holder. The activity is started from the same
 * context that was passed to createViewHolder.
 */
package de.galsator.endiosone.oneWidgetPushHistory.tile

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
import de.galsator.endiosone.oneWidgetPushHistory.ui.activity.PushHistoryMainActivity

class PushHistoryTileProvider: TileViewHolderProvider {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {

        // Types are matched exactly and case-sensitively against "basic", "image" and
        // "basicImage", so "Basic" would yield an EmptyTileViewHolder.
        return when(tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick {
                        openOverviewActivity(context, tileData)
                    }
                    .build()
            }

            "image" -> {
                // The image tile reads its caption from the "title" config key and uses an empty
                // string when that key is unset.
                val tileTitle = tileData.configValue("title") ?: ""
                ImageTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .title(tileTitle)
                    .doOnClick {
                        openOverviewActivity(
                            context,
                            tileData
                        )
                    }
                    .build()
            }

            "basicImage" -> {
                // This builds the same holder as the image type, but the caption comes from the
                // "tileTitle" key instead of "title".
                val tileTitle = tileData.configValue("tileTitle") ?: ""
                ImageTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .title(tileTitle)
                    .doOnClick {
                        openOverviewActivity(
                            context,
                            tileData
                        )
                    }
                    .build()
            }

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }
    /**
     * Opens the history screen for this tile's widget id, using the given context as it is and
     * adding no intent flags.
     */
    private fun openOverviewActivity(context: Context, tileData: TileData) {
        val intent = PushHistoryMainActivity.newInstance(tileData.widgetId, context)
        context.startActivity(intent)
    }
}
