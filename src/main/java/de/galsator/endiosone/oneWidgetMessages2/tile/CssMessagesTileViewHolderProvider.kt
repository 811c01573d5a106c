/*
 * Builds this widget's tile view and picks the view holder by the tile's type string. The three
 * known types all open MainActivity for the tile's widget id on click, through showMain. Any other
 * type gets the shared empty view holder.
 */
package de.galsator.endiosone.oneWidgetMessages2.tile

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetMessages2.ui.activities.MainActivity

class CssMessagesTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        val layout = parent
        // The types differ in their title: "image" shows the config value "title", while
        // "basicImage" reads "tileTitle" instead. A missing value gives an empty title rather than
        // failing.
        return when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(layout)
                .doOnClick { showMain(context, tileData) }
                .build()

            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(layout)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { showMain(context, tileData) }
                .build()

            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(layout)
                .title(tileData.configValue("title") ?: "")
                .doOnClick { showMain(context, tileData) }
                .build()

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }
}

/**
 * Every click handler above calls this with flags left null, so the intent keeps whatever flags
 * callingIntent set.
 */
fun showMain(context: Context, tileData: TileData, flags: Int? = null) {
    val intent: Intent = MainActivity.callingIntent(context, tileData.widgetId)
    // Assigning replaces every flag on the intent rather than adding to them.
    flags?.let { intent.flags = it }
    context.startActivity(intent)
}
