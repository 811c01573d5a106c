/*
 * One page of a carousel tile: a title, a description and an optional media source (image, video
 * or PDF) shown behind them.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.carousel

import de.galsator.endiosone.foundation.model.media.MediaSource

interface CarouselItem {
    val title: String
    val description: String?
    val media: MediaSource?
}

/**
 * A carousel page view holder that can show one item.
 */
interface CarouselBindable<ITEM : CarouselItem> {
    fun bindData(item: ITEM)
}
