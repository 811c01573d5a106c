/*
 * Concrete gallery holder that finds its title and media views by id in the inflated row; the base
 * class caches both lookups lazily, so each id is searched once per holder.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.gallery

import android.view.View

import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.R

class DefaultGalleryViewHolder<ITEM : GalleryItem>(itemView: View) :
    BaseGalleryViewHolder<ITEM>(itemView) {
    override val titleView: OneTextView
        get() = itemView.findViewById(R.id.one_widget_item_gallery_title_view)
    override val mediaBackgroundView: OneViewMediaBackground
        get() = itemView.findViewById(R.id.one_widget_item_gallery_media_background)
}
