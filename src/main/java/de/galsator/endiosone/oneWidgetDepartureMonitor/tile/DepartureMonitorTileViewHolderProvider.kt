/*
 * Builds the view holder for a departure monitor tile, choosing its layout from the tile's type
 * string. Known types get a basic or image tile whose click opens the departure monitor activity
 * for that tile's widget id. Any other type falls back to an empty tile holder. The two image
 * variants differ only in which config key supplies the title.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.tile

import android.content.Context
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
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.DepartureMonitorActivity

class DepartureMonitorTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // Matching is exact and case-sensitive, so a type such as "Image" lands in the else branch
        // and renders an empty tile with no click action.
        return when (tileData.type) {
            "basic" -> basicTile(context, parent, tileData)
            "basicImage" -> basicImageTile(context, parent, tileData)
            "image" -> imageTile(context, parent, tileData)

            else -> EmptyTileViewHolder.instance(
                context = context,
                parent = parent,
                tileData = tileData
            )
        }
    }

    private fun basicTile(context: Context, parent: ViewGroup, tileData: TileData): BasicTileViewHolder {
        return BasicTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .doOnClick {
                openOverviewActivity(context, tileData)
            }
            .build()
    }

    private fun basicImageTile(context: Context, parent: ViewGroup, tileData: TileData): ImageTileViewHolder {
        // A missing "tileTitle" value becomes an empty title rather than failing the build.
        val title = tileData.configValue("tileTitle")

        return ImageTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .title(title ?: "")
            .doOnClick {
                openOverviewActivity(context, tileData)
            }
            .build()
    }

    private fun imageTile(context: Context, parent: ViewGroup, tileData: TileData): ImageTileViewHolder {
        // Reads "title", unlike basicImageTile, which reads "tileTitle", so the same config gives
        // different titles depending on the tile type.
        val title = tileData.configValue("title")

        return ImageTileViewHolder.Builder(tileData)
            .tileLayout(parent)
            .title(title ?: "")
            .doOnClick {
                openOverviewActivity(context, tileData)
            }
            .build()
    }

    private fun openOverviewActivity(
        context: Context,
        tileData: TileData
    ) {
        // No NEW_TASK flag is added here, unlike the deeplink path, so this relies on the context
        // given to createViewHolder being able to start activities directly.
        ContextCompat.startActivity(
            /* context = */ context,
            /* intent = */ DepartureMonitorActivity.callingIntent(
                packageContext = context,
                widgetId = tileData.widgetId
            ),
            /* options = */ null
        )
    }
}
