/*
 * Builds the tile view for this widget from the tile's type string and makes each supported tile
 * open the main meter screen when tapped. Creating the provider also registers the widget's Koin
 * repository module. Tiles of an unknown type get an empty placeholder holder.
 */
package de.galsator.oneWidgetAnonMeter.ui.tile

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
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class AnonMeterTileViewHolderProvider : TileViewHolderProvider {

    /**
     * The module is unloaded and then loaded, so a second provider instance reloads it and does
     * not load it on top of a copy that is already registered.
     */
    init {
        unloadKoinModules(koinRepositoryModule)
        loadKoinModules(koinRepositoryModule)
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData,
    ): TileViewHolder {
        // The match is exact and case-sensitive: any type other than "basic" or "basicImage" falls
        // back to the empty holder.
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(
                    tileData
                )
                    .tileLayout(parent)
                    .doOnClick { openWidget(context, tileData.widgetId) }
                    .build()
            }
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openWidget(context, tileData.widgetId) }
                    .build()
            }
            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }
}
