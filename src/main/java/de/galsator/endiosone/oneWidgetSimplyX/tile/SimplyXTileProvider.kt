/*
 * Builds the view holder for each tile of this widget by the tile's type string: basic, image,
 * basic-image, a custom dynamic layout, or an empty holder for anything else. Every interactive
 * variant routes its click to openOverviewActivity, which opens SimplyXMainActivity for the tile's
 * widget ID. Constructing the provider also reloads the widget's Koin modules, so those
 * definitions are in place before any holder or activity resolves them.
 */
package de.galsator.endiosone.oneWidgetSimplyX.tile

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXTileDynamicBinding
import de.galsator.endiosone.oneWidgetSimplyX.di.simplyXModules
import de.galsator.endiosone.oneWidgetSimplyX.tile.viewHolder.SimplyXDynamicTileViewHolder
import de.galsator.endiosone.oneWidgetSimplyX.ui.activities.SimplyXMainActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SimplyXTileProvider : TileViewHolderProvider {

    companion object {
        const val TILE_TYPE_DYNAMIC = "dynamicTile"
    }

    /**
     * Unloading before loading means that creating the provider repeatedly replaces the module
     * definitions rather than loading the same modules on top of themselves.
     */
    init {
        unloadKoinModules(simplyXModules)
        loadKoinModules(simplyXModules)
    }

    /**
     * This method creates the viewHolder for the tile.
     * Here you can decide what TileType should be created by tileData argument.
     * @param context [Context]
     * @param parent [ViewGroup]
     * @param tileData [TileData]
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {

        // The match is exact, so an unknown or differently cased type falls through to the empty
        // holder.
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick {
                        openOverviewActivity(tileData, context)
                    }
                    .build()
            }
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
            TILE_TYPE_DYNAMIC -> {
                // Inflated with attachToRoot false, so the parent only supplies layout parameters
                // and the view is not added to it here.
                val binding =
                    OneWidgetSimplyXTileDynamicBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The trailing lambda is the click action, the same overview launch as the
                // builder-based tiles.
                SimplyXDynamicTileViewHolder(tileData, binding) {
                    openOverviewActivity(tileData, context)
                }
            }
            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }

    }

    /**
     * When the context is an Activity, the overview is started for a result with request code 9;
     * otherwise it falls back to a plain startActivity.
     */
    private fun openOverviewActivity(tileData: TileData, context: Context) {
        val intent = SimplyXMainActivity.newInstance(context, tileData.widgetId)
        val activity = context as? Activity
        // let returns the Unit from startActivityForResult, which is non-null, so the elvis branch
        // runs only when the cast gave null.
        activity?.let {
            it.startActivityForResult(intent, 9)
        } ?: context.startActivity(intent)
    }
}
