/*
 * Binds the image tile variant with no title. After the base bind, only the automatic page
 * rotation is set up, and it stays off unless the tile has several images and a rotating rhythm.
 */
package de.galsator.endiosone.oneWidgetImage.viewholders

import android.content.Context

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.oneWidgetImage.databinding.OneWidgetImageTilePlainBinding

class PlainTileViewHolderPlan(
    binding: OneWidgetImageTilePlainBinding,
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
        setupAutoSwipes()
    }
}
