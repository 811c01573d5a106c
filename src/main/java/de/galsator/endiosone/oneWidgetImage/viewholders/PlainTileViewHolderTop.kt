/*
 * Binds the image tile variant with a title at the top. After the base bind, the title gets a
 * shadow that starts at the top edge and fades downward, then auto-rotation starts.
 */
package de.galsator.endiosone.oneWidgetImage.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageTileTextTopBinding

class PlainTileViewHolderTop(
    private val binding: OneWidgetImageTileTextTopBinding,
    tileData: TileData
) : BasePlainTileViewHolder(
    tileData = tileData,
    tileView = binding.root,
    oneWidgetImageViewPager = binding.oneWidgetImageViewPager
) {

    override fun bind(
        context: Context,
        result: RequestResult.Success
    ) {
        super.bind(context, result)

        setupTitle(
            textView = binding.oneWidgetImageTileBasicText,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        // Runs after the title is set up; each call replaces any timer left from an earlier bind.
        setupAutoSwipes()
    }
}
