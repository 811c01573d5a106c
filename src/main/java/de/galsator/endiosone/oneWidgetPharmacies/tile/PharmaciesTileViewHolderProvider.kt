/*
 * Builds the tile view for the pharmacies widget from the tile's type string. Each of the three
 * known types gets a builder-configured holder that opens the pharmacies map for the tile's widget
 * id on click. Any other type falls back to an empty holder. The two image types differ only in
 * which config key supplies the title.
 */
package de.galsator.endiosone.oneWidgetPharmacies.tile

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
import de.galsator.endiosone.oneWidgetPharmacies.screens.activities.PharmaciesMapActivity

internal class PharmaciesTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent = parent)
                    .doOnClick { openMapActivity(context, tileData) }
                    .build()
            }

            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent = parent)
                    .title(title = tileData.configValue("tileTitle").orEmpty())
                    .doOnClick { openMapActivity(context, tileData) }
                    .build()
            }

            "image" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent = parent)
                    .title(title = tileData.configValue("title").orEmpty())
                    .doOnClick { openMapActivity(context, tileData) }
                    .build()
            }

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    private fun openMapActivity(
        context: Context,
        tileData: TileData
    ) {
        // No new-task flag is added here, unlike the deep-link path, so context must be able to
        // start activities directly.
        context.startActivity(PharmaciesMapActivity.callingIntent(context, tileData.widgetId))
    }
}
