/*
 * Picks the tile view holder for this widget from the tile's type string and wires every known
 * variant to open MainActivity for the tile's widget ID on click. Unrecognized types fall back to
 * an empty holder, so a bad configuration renders blank rather than failing.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.tile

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
import de.galsator.endiosone.oneWidgetDonationPlatform.ui.MainActivity

/**
 * Provider for the different view holders of this widget.
 */
class DonationPlatformTileProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // Matching is exact and case-sensitive, so for example "Image" falls through to the empty
        // holder.
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData).tileLayout(parent).doOnClick {
                    openOverview(context, tileData)
                }.build()
            }
            "image" -> {
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick {
                        openOverview(context, tileData)
                    }
                    .build()
            }
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData).tileLayout(parent)
                    .title(tileData.configValue("tileTitle")?: "")
                    .doOnClick {
                        openOverview(context, tileData)
                    }
                    .build()
            }
            else -> {
                // No click handler is attached here, so tiles of unknown type open nothing.
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    private fun openOverview(context: Context, tileData: TileData) {
        // All three clickable variants share this call, so the opened screen depends only on
        // widgetId and not on the tile type.
        context.startActivity(MainActivity.callingIntent(context, tileData.widgetId))
    }
}
