/*
 * Builds the home-screen tile for this widget from the tile's type string. A "basic" or
 * "basicImage" tile gets a clickable view holder that opens MainAnylineDigitalActivity for the
 * tile's widgetId. Any other type falls back to an EmptyTileViewHolder. AnylineDigitalWidget
 * refers to this provider by its class name.
 */
package de.galsator.oneWidgetAnylineDigital.ui.tile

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
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalActivity

class AnylineDigitalTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // The match on the type string is exact and case-sensitive, so "Basic" or an unknown type
        // falls through to the empty tile.
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openMainActivity(context, tileData) }
                    .build()
            }

            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openMainActivity(context, tileData) }
                    .build()
            }

            else -> {
                // The fallback holder has no click handler, so an unknown tile type cannot open
                // the activity.
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    private fun openMainActivity(context: Context, tileData: TileData) {
        // The activity intent is keyed by widgetId, so tiles sharing a widget open the same screen
        // data.
        context.startActivity(MainAnylineDigitalActivity.newInstance(tileData.widgetId, context))
    }
}
