/*
 * Builds the view holder for a Heimweglotse tile, choosing the layout from the tile's type string,
 * and makes each tile's click open the main screen for that tile's widget id. Image tiles take
 * their title from a config value, and the config key depends on the type.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.tile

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
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.activities.HeimweglotseMainActivity

class HeimweglotseTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // For example, type "basicImage" is titled from the "tileTitle" value and "image" from the
        // "title" value; a missing value leaves the title empty.
        return when (tileData.type) {
            "image" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue(ConfigKey.TITLE) ?: "")
                    .doOnClick { openOverviewActivity(context, tileData) }
                    .build()
            }
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue(ConfigKey.TILE_TITLE) ?: "")
                    .doOnClick { openOverviewActivity(context, tileData) }
                    .build()
            }
            "basic" -> {
                // Basic tiles take no title from config here; only the click handler is set.
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewActivity(context, tileData) }
                    .build()
            }
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * The deeplink handler opens this same activity, also keyed only by widget id.
     */
    private fun openOverviewActivity(context: Context, tileData: TileData) {
        val intent = HeimweglotseMainActivity.newInstance(context, tileData.widgetId)
        context.startActivity(intent)
    }

    object ConfigKey {
        const val TILE_TITLE = "tileTitle"
        const val TITLE = "title"
    }
}
