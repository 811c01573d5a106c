/*
 * Builds the view holder for an incident reporting tile from its type string. Basic, image and
 * basicImage tiles all share one tap action, and any other type gets an empty tile. The image
 * variants hide the background and differ only in which config key supplies the title: "title" or
 * "tileTitle". A missing key gives an empty title. Every tap starts the main activity for the
 * tile's widget id.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.tile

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
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.IncidentReportingMainActivity

class IncidentReportingTileProvider : TileViewHolderProvider {

    /**
     * context and tileData are captured by the click lambdas, so a later tap opens the activity
     * with the values given here.
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // Matching is exact and case sensitive. A type of "Image" or "basic_image" falls through
        // to the empty tile.
        return when (tileData.type) {
            /**
             * "basic" is a basic tile built from the tile data.
             */
            "basic" -> BasicTileViewHolder.Builder(tileData).tileLayout(parent).doOnClick {
                // react on tap on the tile
                openOverviewActivity(tileData, context)
            }.build()
            /**
             * "image" is an image tile without background, titled with the "title" config value.
             */
            "image" -> ImageTileViewHolder.Builder(tileData).tileLayout(parent).showBackground(false)
                .title(tileData.configValue("title") ?: "").doOnClick {
                    // react on tap on the tile
                    openOverviewActivity(tileData, context)
                }.build()
            /**
             * "basicImage" is an image tile without background, titled with the "tileTitle"
             * config value.
             */
            "basicImage" ->
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .showBackground(false)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick {
                        // react on tap on the tile
                        openOverviewActivity(tileData, context)
                    }.build()

            /**
             * Unknown tile types fall back to an empty tile.
             */
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Reaction on Tap
     *
     * Opens the incident reporting main activity for the tile's widget.
     */
    private fun openOverviewActivity(tileData: TileData, context: Context) {
        // Uses the same intent factory and widget id as the deeplink path, and passes no options
        // bundle.
        ContextCompat.startActivity(
            context,
            IncidentReportingMainActivity.newInstance(context, tileData.widgetId),
            null
        )
    }
}
