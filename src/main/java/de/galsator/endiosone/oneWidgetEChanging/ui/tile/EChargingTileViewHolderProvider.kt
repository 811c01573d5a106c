/*
 * Builds the home tile for an e-charging widget and picks the view holder from the tile's type
 * string. Image and basic tiles both open the main e-charging screen for this tile's widget id
 * when tapped. Any other type gets an empty placeholder tile.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.tile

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
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingActivity

class EChargingTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // Matching is exact and case-sensitive, so a type of "Image" falls through to the else
        // branch and yields an empty tile.
        return when (tileData.type) {
            "basicImage", "image" -> {
                // If the tileTitle config value is missing, the title is an empty string rather
                // than null.
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            }
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            }
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Runs from the click lambdas and uses the context captured when the view holder was created,
     * passing the widget id so the screen opens for this tile's widget.
     */
    private fun openOverview(context: Context, tileData: TileData) {
        context.startActivity(MainEChargingActivity.newInstance(context, tileData.widgetId))
    }
}
