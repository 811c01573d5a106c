/*
 * One entry of a gallery tile: a title and an optional media source shown with it.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.gallery

import de.galsator.endiosone.foundation.model.media.MediaSource

interface GalleryItem {
    val title: String
    val media: MediaSource?
}

/**
 * A gallery row view holder that can show one item.
 */
interface GalleryBindable<ITEM : GalleryItem> {
    fun bindData(item: ITEM)
}
