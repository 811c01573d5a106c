/*
 * Builds the tile view for this widget by choosing a tile style from the tile's type, and makes
 * every tap open the content overview screen for that widget. Creating a provider also registers
 * the module's Koin repository definitions, so they exist once any tile can be built. Unknown tile
 * types get an empty placeholder tile instead of failing.
 */
package de.galsator.onewidgetcontent.tile

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.onewidgetcontent.di.repositoryModule
import de.galsator.onewidgetcontent.ui.activities.ContentMainActivity

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class ContentTileProvider : TileViewHolderProvider {

    init {
        // Unloading before loading makes each new provider reload the module from a clean state
        // rather than loading it over an earlier load.
        unloadKoinModules(repositoryModule)
        loadKoinModules(repositoryModule)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            "image" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .showBackground(false)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick {
                        openOverviewActivity(tileData, context)
                    }
                    .build()
            }
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick {
                        openOverviewActivity(tileData, context)
                    }
                    .build()
            }
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .showBackground(false)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick {
                        openOverviewActivity(tileData, context)
                    }
                    .build()
            }
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Unlike the deep link path, no content id and no new-task flag are passed; the activity
     * starts from the context that built the tile.
     */
    private fun openOverviewActivity(tileData: TileData, context: Context) {
        ContextCompat.startActivity(context, ContentMainActivity.newInstance(context, tileData.widgetId), null)
    }
}
