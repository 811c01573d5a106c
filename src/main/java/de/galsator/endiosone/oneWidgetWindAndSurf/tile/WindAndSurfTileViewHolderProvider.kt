/*
 * Builds the tiles for the wind and surf widget and sends tile taps into WindAndSurfMainActivity.
 * When the provider is constructed, it first re-registers the widget's Koin modules, because the
 * main activity's view model is resolved from them. createViewHolder then picks a tile style from
 * the tile's type string. Every style gets a click handler that starts the activity with the
 * tile's widget id.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.tile

import android.app.Application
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
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetWindAndSurf.di.koinModules
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.activities.WindAndSurfMainActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class WindAndSurfTileViewHolderProvider: TileViewHolderProvider {

    init {
        val applicationContext = getContext().applicationContext
        val allModules = koinModules(applicationContext as Application)
        // Unloading first means that loading again replaces any copy of these modules that is
        // already registered, instead of adding a second one.
        unloadKoinModules(allModules)
        loadKoinModules(allModules)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // Only "basicImage", "basic" and "image" get a real tile. Any other type, including a
        // misspelt one, falls through to the empty tile below.
        return when (tileData.type) {
            "basicImage" -> {
                // This style reads its title from the "tileTitle" config key, while "image" reads
                // from "title". A missing key gives an empty title rather than null.
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick {
                        openOverview(context, tileData)
                    }
                    .build()
            }
            "basic" -> {
                BasicTileViewHolder.Builder(tileData).tileLayout(parent)
                    .doOnClick {
                        openOverview(context, tileData)
                    }
                    .build()
            }
            "image" -> {
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick {
                        openOverview(context, tileData)
                    }
                    .build()
            }
            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    /**
     * The tile's widgetId travels as an intent extra, and WindAndSurfMainActivity reads it back to
     * build its view model.
     */
    private fun openOverview(context: Context, tileData: TileData) {
        val intent = WindAndSurfMainActivity.callingIntent(context, tileData.widgetId)
        context.startActivity(intent)
    }

}
