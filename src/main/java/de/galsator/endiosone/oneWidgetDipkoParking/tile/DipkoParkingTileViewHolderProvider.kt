/*
 * Builds the view holder for a tile by matching its type string. Every tile built here opens
 * MainActivity for its widget id when clicked. Koin modules for the widget are registered while
 * the provider is constructed, before any view holder is requested. Basic and image tiles use the
 * shared builders, the map type gets its own holder inflated from its own binding, and any unknown
 * type falls back to an empty holder.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.tile

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingTileMapBinding
import de.galsator.endiosone.oneWidgetDipkoParking.di.koinModules
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.KEY_TILE_TYPE_MAP
import de.galsator.endiosone.oneWidgetDipkoParking.tile.viewholders.DipkoParkingMapTileViewHolder
import de.galsator.endiosone.oneWidgetDipkoParking.ui.activities.MainActivity

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * This is the main component of this widget. This handles the creation of the correct
 * [TileViewHolder] type for any given [TileData].
 */
class DipkoParkingTileViewHolderProvider : TileViewHolderProvider {
    /**
     * Unloading before loading means a second provider instance replaces the earlier registration
     * instead of loading the same modules on top of it.
     */
    init {
        val context = getContext()
        // The cast requires applicationContext to be an Application; otherwise it throws
        // ClassCastException.
        val appModules = koinModules(context.applicationContext as Application)
        unloadKoinModules(appModules)
        loadKoinModules(appModules)
    }

    /**
     * The "image" and "basicImage" types differ only in which config key supplies the title,
     * "title" or "tileTitle", and a missing value gives an empty title.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            "basic" ->
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            "image" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            "basicImage" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            // The binding is inflated with attachToParent false, which leaves attaching the view
            // to the parent. The trailing lambda, which opens the overview, is handed to the
            // holder.
            KEY_TILE_TYPE_MAP ->
                DipkoParkingMapTileViewHolder(
                    OneWidgetDipkoParkingTileMapBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    tileData
                ) {
                    openOverview(context, tileData)
                }
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * This is the shared click target for every tile type, so all tiles of one widget open the
     * same screen, keyed by widgetId.
     */
    private fun openOverview(context: Context, tileData: TileData) {
        context.startActivity(MainActivity.callingIntent(context, tileData.widgetId))
    }
}
