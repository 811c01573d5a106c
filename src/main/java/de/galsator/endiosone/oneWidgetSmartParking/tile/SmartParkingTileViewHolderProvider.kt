/*
 * Builds the tile view for the smart parking widget, choosing the view holder from the tile's type
 * string. "basic" gives a plain tile, and "image" and "basicImage" give image tiles whose titles
 * come from different config keys. Any other type gives an empty placeholder holder. Every
 * non-empty tile opens MainActivity for its widget id when tapped.
 */
package de.galsator.endiosone.oneWidgetSmartParking.tile

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetSmartParking.screens.MainActivity

class SmartParkingTileViewHolderProvider : TileViewHolderProvider {
    /**
     * Delegates to the private builder so the public override stays a single expression.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData) =
        createWidgetViewHolder(context, parent, tileData)

    private fun createWidgetViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // Logs the whole raw config map each time a holder is created.
        Log.d(SmartParkingTileViewHolderProvider::class.java.simpleName, "Config values: ${tileData.configValues}")
        // Matching is exact and case-sensitive, so for example "Image" or "basic_image" falls
        // through to the empty holder.
        return when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openMainActivity(context, tileData) }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("title").orEmpty())
                .doOnClick { openMainActivity(context, tileData) }
                .build()

            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle").orEmpty())
                .doOnClick { openMainActivity(context, tileData) }
                .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Only the widget id is forwarded to MainActivity; the rest of tileData is not passed along.
     */
    private fun openMainActivity(context: Context, tileData: TileData) {
        Log.d(SmartParkingTileViewHolderProvider::class.java.simpleName, "openMainActivity")
        context.startActivity(MainActivity.callingIntent(context, tileData.widgetId))
    }
}
