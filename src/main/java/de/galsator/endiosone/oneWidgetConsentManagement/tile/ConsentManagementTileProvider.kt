/*
 * Builds the tile for the consent widget, choosing a view holder from the tile's type string.
 * Every recognised type wires a click that opens the consent management activity for the tile's
 * widget id, while unrecognised types get an empty placeholder tile.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.tile

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetConsentManagement.ui.activities.ConsentManagementMainActivity

class ConsentManagementTileProvider : TileViewHolderProvider {
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // Matching is by exact string. "basicImage" and "image" both build an image tile without a
        // background, but they read their title from different config keys ("tileTitle" and
        // "title"), and a missing key gives an empty title. "basic" builds the plain tile.
        return when (tileData.type) {

            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("tileTitle").orEmpty())
                .doOnClick {
                    openOverviewActivity(context, tileData.widgetId)
                }
                .build()

            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick {
                    openOverviewActivity(context, tileData.widgetId)

                }
                .build()

            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("title").orEmpty())
                .doOnClick {
                    openOverviewActivity(context, tileData.widgetId)
                }
                .build()

            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Shared by all three click handlers, so every tile type opens the same screen for the same
     * widget id.
     */
    private fun openOverviewActivity(context: Context, widgetId: Long) {
        // Starts the activity with no options bundle, and unlike the deeplink path no new-task
        // flag is added to the intent.
        ContextCompat.startActivity(
            context,
            ConsentManagementMainActivity.newInstance(context, widgetId),
            null
        )
    }
}
