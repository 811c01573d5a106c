/*
 * Binds a news article into the standard carousel card and adds a small icon loaded from the
 * article's defaultIconUrl on top of what the base class binds. The other views are found by id
 * whenever the base class asks for them.
 */
package de.galsator.endiosone.oneWidgetNews.viewholder

import android.view.View
import android.widget.ImageView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.BaseCarouselViewHolder
import de.galsator.endiosone.oneWidgetNews.R
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleCombined

class StandardCarouselViewHolder(private val holderView: View) : BaseCarouselViewHolder<ArticleCombined>(
    holderView
) {
    /**
     * Looked up once at construction, unlike the other views, which are searched on every getter
     * call.
     */
    private val icon = holderView.findViewById<ImageView>(R.id.one_widget_news_item_standard_carousel_icon)
    override fun bindData(item: ArticleCombined) {
        super.bindData(item)
        icon.load(item.defaultIconUrl)
    }

    override val descriptionView: OneTextView get() {
        return holderView.findViewById(R.id.one_widget_news_item_standard_carousel_description)
    }

    override val mediaBackgroundView: OneViewMediaBackground get() {
        return holderView.findViewById(R.id.one_widget_news_item_standard_carousel_media_background)
    }

    override val titleView: OneTextView get() {
        return holderView.findViewById(R.id.one_widget_news_item_standard_carousel_title)
    }
}
