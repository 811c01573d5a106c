/*
 * Builds the tile view for the pool widget, choosing a view holder by the tile's type string. Both
 * known types open DipkoPoolMainActivity for the tile's widget id when clicked, through showMain.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.tile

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
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity

class DipkoPoolTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // For example, type "basicImage" gives an image tile titled by the config value tileTitle,
        // or an empty title if that value is missing. An unknown type such as "chart" falls back
        // to EmptyTileViewHolder.
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { showMain(context, tileData.widgetId) }
                    .build()
            }
            "basicImage" -> {                ImageTileViewHolder
                .Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { showMain(context, tileData.widgetId) }
                .build()
            }
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }


    /**
     * When flags is null, the intent keeps the flags that callingIntent set. A non-null value
     * replaces them all instead of adding to them. Both click handlers call this without flags.
     */
    private fun showMain(context: Context, widgetId: Long, flags: Int? = null) {
        val intent = DipkoPoolMainActivity.callingIntent(context, widgetId)
        flags?.let {
            intent.flags = it
        }
        context.startActivity(intent)
    }

}
