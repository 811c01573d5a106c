/*
 * Builds the tile views for the Syrcon widget and opens its overview screen when a tile is tapped.
 * Each time the provider is constructed, it re-registers the widget's Koin modules against the
 * current Application. createViewHolder then chooses a builder from the tile type string. Every
 * clickable variant routes to openOverview, which hands the tile's widgetId to MainActivity.
 */
package de.galsator.endiosone.oneWidgetSyrcon.tile

import android.app.Application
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
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetSyrcon.di.koinModules
import de.galsator.endiosone.oneWidgetSyrcon.ui.activities.MainActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SyrconTileViewHolderProvider : TileViewHolderProvider {

    init {
        // Reload this widget's Koin modules so they are bound to the current application
        val modules = koinModules(getContext().applicationContext as Application)
        // Every new provider instance repeats this unload and load pair, so the definitions end up
        // registered once, built from the latest Application.
        unloadKoinModules(modules)
        loadKoinModules(modules)
    }
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // Unknown types fall through to the empty holder. For example, type "basicImage" with
        // config tileTitle "Karte" gives an image tile titled "Karte". With the key missing,
        // orEmpty leaves the title "".
        return when(tileData.type) {
            "image" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title").orEmpty())
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            }
            "basic" -> {
                // The "basic" variant sets no title.
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            }
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle").orEmpty())
                    .doOnClick { openOverview(context, tileData) }
                    .build()
            }
            else -> {
                // This fallback tile has no click handler, so it never opens the overview.
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    /**
     * The widgetId is the only link to the tile's data, because MainActivity looks its config up
     * by this id.
     */
    private fun openOverview(context: Context, tileData: TileData) {
        context.startActivity(MainActivity.callingIntent(context, tileData.widgetId))
    }
}
