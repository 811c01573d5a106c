/*
 * Builds the tile views for this widget from the tile's type string, and registers the widget's
 * Koin repository module whenever a provider is created. The "basic" and "basicImage" tiles open
 * the main activity through openWidget when tapped. Any other type falls back to an empty tile.
 * openWidget is also a top-level function that can launch the activity with caller-chosen intent
 * flags.
 */
package de.galsator.oneWidgetCssMeter.ui.tile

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
import de.galsator.oneWidgetCssMeter.ui.di.repositoryModule
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterActivity

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

public class CssMeterTileViewHolderProvider : TileViewHolderProvider {

    init {
        // Unloading first means a later provider instance reloads the same module list instead of
        // loading it a second time on top of an existing registration.
        unloadKoinModules(koinRepositoryModule)
        loadKoinModules(koinRepositoryModule)
    }

    /** This method provides a view holder based on the type specified in [tileData]. */
    override fun createViewHolder(
            context: Context,
            parent: ViewGroup,
            tileData: TileData,
    ): TileViewHolder {
        val viewHolder =
                when (tileData.type) {
                    // Building a basic version of the widget
                    // You can specify the content based on your needs
                    // extend the widget with your custom text configurations if needed
                    "basic" -> {
                        BasicTileViewHolder.Builder(tileData)
                                .tileLayout(parent)
                                .doOnClick { openWidget(context, tileData.widgetId) }
                                .build()
                    }
                    // Building a basic image version of the widget
                    // You can specify the content based on your needs
                    "basicImage" -> {
                        ImageTileViewHolder.Builder(tileData)
                                .tileLayout(parent)
                                .title(tileData.configValue("tileTitle") ?: "")
                                .doOnClick { openWidget(context, tileData.widgetId) }
                                .build()
                    }
                    // as a fallback is an empty tile, which you have to adapt based on
                    // your needs
                    else -> {
                        // Unrecognised types, including typos in the type string, get this tile
                        // without a click action.
                        EmptyTileViewHolder.instance(context, parent, tileData)
                    }
                }
        return viewHolder
    }
}

/**
 * Holding one list lets init unload and reload exactly the same module instances.
 */
private val koinRepositoryModule: List<Module> = listOf(repositoryModule)

public fun openWidget(context: Context, widgetId: Long, flags: Int? = null) {
    // When flags is given, it is assigned, not added, so it replaces every flag newInstance set on
    // the intent. When flags is null, the intent is left as newInstance built it.
    val mainActivityIntent = MainCssMeterActivity.newInstance(widgetId, context).apply {
        if (flags != null) {
            this.flags = flags
        }
    }
    context.startActivity(mainActivityIntent)
}
