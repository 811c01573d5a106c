/*
 * Builds the tile views for this widget and wires their clicks to the main meter-reading screen.
 * createViewHolder picks a view holder by the tile's type, and both clickable variants share
 * navigateToMainActivity.
 */
package de.galsator.oneWidgetMeterReading.tile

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
import de.galsator.oneWidgetMeterReading.screens.MainMeterReadingActivity

class MeterReadingTileViewHolderProvider : TileViewHolderProvider {
    /**
     * For "basic", a plain tile is built. For "basicImage", an image tile is titled from the
     * "tileTitle" config value, or left blank when it is absent. Any other type gets an empty tile
     * with no click handler.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
        when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { navigateToMainActivity(context, tileData) }
                .build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { navigateToMainActivity(context, tileData) }
                .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }

    /**
     * Starts the activity with the context passed to createViewHolder, adding no task flags, and
     * passes only the tile's widget id.
     */
    private fun navigateToMainActivity(context: Context, tileData: TileData) {
        context.startActivity(MainMeterReadingActivity.newInstance(context, tileData.widgetId))
    }
}
