/*
 * Binds a news article into the icon or small carousel card. The base class fills the common
 * fields first, then the media background is loaded with the tile's image rather than the
 * article's own media. Title and description views are looked up on each call, while the media
 * background view is found once and cached.
 */
package de.galsator.endiosone.oneWidgetNews.viewholder

import android.view.View
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.BaseCarouselViewHolder
import de.galsator.endiosone.oneWidgetNews.R
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleCombined

class IconOrSmallCarouselViewHolder(
    private val holderView: View,
    private val tileData: TileData
) : BaseCarouselViewHolder<ArticleCombined>(
    holderView
) {
    override fun bindData(item: ArticleCombined) {
        super.bindData(item)
        mediaBackgroundView.loadMedia(
            MediaSource(
                mediaType = MediaSource.MediaType.IMAGE,
                url = tileData.tileIcon.ifBlank { null }
                    ?: tileData.defaultImage
            )
        )
    }

    override val descriptionView: OneTextView get() {
        return holderView.findViewById(
            R.id.one_widget_news_item_icon_carousel_description
        )
    }

    private val mediaBackground: OneViewMediaBackground by lazy {
        holderView.findViewById(R.id.one_widget_news_item_icon_carousel_media_background)
    }

    override val mediaBackgroundView: OneViewMediaBackground get() {
        return mediaBackground
    }

    override val titleView: OneTextView get() {
        return holderView.findViewById(R.id.one_widget_news_item_icon_carousel_title)
    }
}
