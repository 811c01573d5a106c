/*
 * Builds the tile view for an image widget and the intent that opens its detail screen.
 * createViewHolder picks one of three layouts by the tile's type string. It inflates that layout's
 * binding against the parent and wraps it in the matching view holder together with the TileData.
 * The companion's getImageActivityIntent is shared with ImageDeeplinking, so tile taps and
 * deeplinks launch ImageMainActivity with the same extras.
 */
package de.galsator.endiosone.oneWidgetImage.tile

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageTilePlainBinding
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageTileTextBottomBinding
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageTileTextTopBinding
import de.galsator.endiosone.oneWidgetImage.ui.ImageMainActivity
import de.galsator.endiosone.oneWidgetImage.viewholders.PlainTileViewHolderBottom
import de.galsator.endiosone.oneWidgetImage.viewholders.PlainTileViewHolderPlan
import de.galsator.endiosone.oneWidgetImage.viewholders.PlainTileViewHolderTop

class ImageTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(
        context: Context, parent: ViewGroup, tileData: TileData
    ): TileViewHolder {
        return when (tileData.type) {
            TILE_TYPE_TEXT_TOP -> {
                // With attachToParent set to false, the parent's layout params still apply, and
                // attaching the view is left to the caller.
                val binding = OneWidgetImageTileTextTopBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlainTileViewHolderTop(binding, tileData)
            }

            TILE_TYPE_PLAIN -> {
                val binding = OneWidgetImageTilePlainBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlainTileViewHolderPlan(binding, tileData)
            }

            TILE_TYPE_TEXT_BOTTOM -> {
                val binding = OneWidgetImageTileTextBottomBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlainTileViewHolderBottom(binding, tileData)
            }

            else -> {
                // Any type string that matches none of the constants falls back to an empty tile
                // instead of throwing.
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    companion object {
        /**
         * The tile's type must equal one of these strings exactly, because the when comparison is
         * case-sensitive.
         */
        const val TILE_TYPE_PLAIN = "plain"
        const val TILE_TYPE_TEXT_BOTTOM = "textBottom"
        const val TILE_TYPE_TEXT_TOP = "textTop"

        fun getImageActivityIntent(
            context: Context,
            imagePosition: Int,
            widgetId: Long
        ): Intent {
            return Intent(context, ImageMainActivity::class.java).also {
                // These keys must stay in step with the ones ImageMainActivity reads. A mismatch
                // silently gives its defaults: -1 for the widget id and 0 for the position.
                it.putExtra("extra_image_position", imagePosition)
                it.putExtra("image_widget_id", widgetId)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
