/*
 * Picks the view holder for a parking tile from its exact type string. Every clickable variant
 * opens the parking overview screen for the tile's widget id. The two image types share one
 * builder and differ only in which config key supplies the title. The list type gets its own
 * holder, which receives the open action as a lambda. Any unknown type falls back to an empty
 * holder.
 */
package de.galsator.endiosone.oneWidgetParking.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetParking.databinding.TileParkingListBinding
import de.galsator.endiosone.oneWidgetParking.tile.viewholder.ParkingTileListViewHolder
import de.galsator.endiosone.oneWidgetParking.ui.overview.activity.ParkingOverviewActivity

internal class ParkingTileViewHolderProvider : TileViewHolderProvider {

    /**
     * The type match is exact and case-sensitive, so a misspelled or unsupported type yields the
     * empty holder, not an error.
     */
    @Suppress("LongMethod")
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
        when (tileData.type) {
            "basicImage" -> makeImageTileViewHolder(parent, tileData, "tileTitle")
            "list" -> ParkingTileListViewHolder(
                binding = TileParkingListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                tileData = tileData,
                openOverview = { openOverviewActivity(context, tileData) },
            )
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openOverviewActivity(context, tileData) }
                .build()
            "image" -> makeImageTileViewHolder(parent, tileData, "title")
            else -> EmptyTileViewHolder.instance(context = context, parent = parent, tileData = tileData)
        }

    /**
     * A missing config value for the title key becomes an empty title, not null; for example, a
     * "basicImage" tile without "tileTitle" shows no title text. The click opens the overview
     * through parent.context, not the context given to createViewHolder.
     */
    private fun makeImageTileViewHolder(parent: ViewGroup, tileData: TileData, titleKey: String) =
        ImageTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .title(tileData.configValue(titleKey) ?: "")
            .doOnClick { openOverviewActivity(parent.context, tileData) }
            .build()

    /**
     * Starts the overview with no options bundle and, unlike the deeplink path, adds no NEW_TASK
     * flag.
     */
    private fun openOverviewActivity(context: Context, tileData: TileData) =
        ContextCompat.startActivity(
            context,
            ParkingOverviewActivity.callingIntent(context = context, widgetId = tileData.widgetId),
            null,
        )
}
