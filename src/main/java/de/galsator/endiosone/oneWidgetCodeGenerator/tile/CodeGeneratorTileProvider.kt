/*
 * Builds the view holder for a code generator tile and picks its layout from the tile's type
 * string. All three known types open the same main activity for the tile's widget id when clicked.
 * The two image types hide the background and read their title from different config keys. Any
 * other type gets an empty view holder.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.tile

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
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.activities.CodeGeneratorMainActivity

class CodeGeneratorTileProvider : TileViewHolderProvider {

    /**
     * Example: type "basicImage" with no "tileTitle" value gets an empty title through the elvis
     * fallback. A type such as "Basic", which differs only in case, matches no branch and yields
     * the empty holder.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder =
        when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openOverviewActivity(tileData, context) }
                .build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { openOverviewActivity(tileData, context) }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .showBackground(false)
                .title(tileData.configValue("title") ?: "")
                .doOnClick { openOverviewActivity(tileData, context) }
                .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }

    private fun openOverviewActivity(tileData: TileData, context: Context) {
        // Each click lambda captures the context given to createViewHolder. The null argument
        // means no launch options bundle is passed.
        ContextCompat.startActivity(
            context,
            CodeGeneratorMainActivity.newInstance(context, tileData.widgetId),
            null
        )
    }

}
