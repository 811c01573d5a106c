/*
 * Builds tile views for the bank data widget according to the tile's type, and wires each tile's
 * click to open the widget's main activity through openWidget. Constructing the provider reloads
 * the analytics Koin module as a side effect, before any view holder is created.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.tile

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
import de.galsator.endiosone.oneWidgetBankData2.presentation.di.analyticsModule

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class CssBankTileViewHolderProvider() : TileViewHolderProvider {

    init {
        // Reload the analytics module so a fresh definition is registered.
        val modules = listOf(analyticsModule)
        // The module is always removed before it is loaded, so each new provider ends with one
        // fresh load of it.
        unloadKoinModules(modules)
        loadKoinModules(modules)
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder =
        with(tileData) {
            // Chooses the holder by tile type: "basic" and "basicImage" both open the widget on
            // click, and any other type, such as an unknown string, gets an EmptyTileViewHolder.
            when (type) {
                "basic" ->
                    BasicTileViewHolder
                        .Builder(tileData)
                        .tileLayout(parent)
                        .doOnClick { openWidget(context, tileData.widgetId) }
                        .build()

                "basicImage" -> {
                    val pictureTileViewHolder = ImageTileViewHolder.Builder(tileData)
                        .tileLayout(parent)

                    with(pictureTileViewHolder) {
                        // The title comes from the "tileTitle" config value and becomes an empty
                        // string when that value is missing.
                        title(configValue("tileTitle").orEmpty())
                        doOnClick { openWidget(context, tileData.widgetId) }
                    }.build()
                }
                else -> EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
}
