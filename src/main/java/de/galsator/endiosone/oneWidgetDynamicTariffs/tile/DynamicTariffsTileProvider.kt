/*
 * Builds the tile view for the dynamic tariffs widget, choosing a view holder from the tile's
 * configured type string. Each supported type opens the main activity for the tile's widget id on
 * click. Unknown types get an empty placeholder tile.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.tile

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
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.activities.DynamicTariffsMainActivity

class DynamicTariffsTileProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            "basicImage" -> {
                // "basicImage" reads its title from the "tileTitle" config key, while "image"
                // below reads "title". A missing key gives an empty title rather than null.
                val title = tileData.configValue("tileTitle")
                // Both image variants turn the background off; the basic variant keeps the
                // builder's default.
                return ImageTileViewHolder.Builder(tileData).tileLayout(parent).showBackground(false).title(title ?: "")
                    .doOnClick { openOverviewActivity(tileData, context) }.build()
            }
            "basic" -> {
                return BasicTileViewHolder.Builder(tileData).tileLayout(parent)
                    .doOnClick { openOverviewActivity(tileData, context) }.build()
            }
            "image" -> {
                val title = tileData.configValue("title")
                return ImageTileViewHolder.Builder(tileData).tileLayout(parent).showBackground(false).title(title ?: "")
                    .doOnClick { openOverviewActivity(tileData, context) }.build()
            }
            else -> {
                // Any unrecognised type string, including a case mismatch such as "Basic", still
                // yields a view holder instead of throwing.
                return EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    private fun openOverviewActivity(tileData: TileData, context: Context) {
        // Unlike the deeplink path, no NEW_TASK flag is added, so the launch uses the context
        // given to createViewHolder as is, with no options bundle.
        ContextCompat.startActivity(
            context, DynamicTariffsMainActivity.newInstance(context, tileData.widgetId), null
        )
    }
}
