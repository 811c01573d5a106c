/*
 * Binds the image tile variant with a title at the bottom. After the base bind, it draws the title
 * over a shadow that starts at the bottom edge and fades upward, then starts the auto-rotation.
 */
package de.galsator.endiosone.oneWidgetImage.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageTileTextBottomBinding

class PlainTileViewHolderBottom(
    private val binding: OneWidgetImageTileTextBottomBinding,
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
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )
        // Called on every bind; it replaces any timer left from an earlier bind.
        setupAutoSwipes()
    }
}
