/*
 * Creates the view holder for a QR widget tile, chosen by the tile's type string. Each supported
 * tile opens the QR main screen for its widget ID when tapped. Image tiles read their title from a
 * config key that depends on the type. The basic tile sets no title here, and unknown types fall
 * back to an empty tile holder.
 */
package de.galsator.endiosone.oneWidgetQR.tile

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
import de.galsator.endiosone.oneWidgetQR.ui.QRMainActivity

class QRViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // The type string picks both the layout and the title key. "basicImage" reads tileTitle,
        // "image" reads title, and a missing key gives an empty title.
        return when (tileData.type) {
            "basicImage" -> ImageTileViewHolder.Builder(tileData = tileData)
                .tileLayout(parent = parent)
                .title(tileData.configValue("tileTitle").orEmpty())
                .doOnClick { openOverviewScreen(context = context, widgetId = tileData.widgetId) }
                .build()
            "basic" -> BasicTileViewHolder.Builder(tileData = tileData)
                .tileLayout(parent = parent)
                .doOnClick { openOverviewScreen(context = context, widgetId = tileData.widgetId) }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData = tileData)
                .tileLayout(parent = parent)
                .title(tileData.configValue("title").orEmpty())
                .doOnClick { openOverviewScreen(context = context, widgetId = tileData.widgetId) }
                .build()
            else -> EmptyTileViewHolder.instance(
                context = context,
                parent = parent,
                tileData = tileData,
            )
        }
    }

    /**
     * Starts QRMainActivity with the caller's context as it is. Unlike the deep-link path, it adds
     * no new-task flag.
     */
    private fun openOverviewScreen(context: Context, widgetId: Long) {
        val intent = QRMainActivity.newInstance(context, widgetId)
        context.startActivity(intent)
    }
}
