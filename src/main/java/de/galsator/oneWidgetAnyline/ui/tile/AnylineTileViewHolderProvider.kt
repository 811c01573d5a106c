/*
 * Builds the on-screen tile for this widget from the tile's type string. "basic" and "basicImage"
 * tiles both open the main Anyline screen when clicked, and any other type gets an empty tile.
 * Both clickable variants go through openMainActivity, so they always launch the same screen for
 * the tile's widget id.
 */
package de.galsator.oneWidgetAnyline.ui.tile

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
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineActivity

internal class AnylineTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openMainActivity(context, tileData) }
                .build()

            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { openMainActivity(context, tileData) }
                .build()

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * No NEW_TASK flag is added here, unlike in AnylineDeeplinking, so the launch runs directly
     * from the context given to createViewHolder.
     */
    private fun openMainActivity(context: Context, tileData: TileData) {
        context.startActivity(
            MainAnylineActivity.newInstance(tileData.widgetId, context)
        )
    }
}
