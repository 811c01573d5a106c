/*
 * Builds the tile view for this widget from TileData and sends taps to MainActivity. Creating the
 * provider reloads the module's Koin definitions with the application context. createViewHolder
 * picks a builder from the tile type. Every tile it builds opens the overview for that tile's
 * widgetId.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.tile

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetSmartLoyalty.di.koinModules
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.activities.MainActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SmartLoyaltyTileViewHolderProvider : TileViewHolderProvider {
    /**
     * Unloading before loading means each new provider installs freshly built modules for the
     * current application instead of adding them on top of earlier ones.
     */
    init {
        // Reload the Koin modules with the application context.
        getContext().run {
            val modules = koinModules(applicationContext as Application)
            unloadKoinModules(modules)
            loadKoinModules(modules)
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData,
    ): TileViewHolder {
        // The title comes from a different config key per type: "image" reads "title" and
        // "basicImage" reads "tileTitle", and either falls back to an empty title when the key is
        // absent. Any other type string gets an EmptyTileViewHolder with no click handler.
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
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Uses the context passed to createViewHolder, so the activity starts from the tile's host.
     */
    private fun openOverview(
        context: Context,
        tileData: TileData,
    ) {
        context.startActivity(MainActivity.callingIntent(context, tileData.widgetId))
    }
}
