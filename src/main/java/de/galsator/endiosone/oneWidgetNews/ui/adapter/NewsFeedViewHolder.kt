/*
 * Holds the views of one news row and drives its media background through the row's lifetime.
 * Media loads on bind and again on each attach, and detach is passed on to the background.
 */
package de.galsator.endiosone.oneWidgetNews.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.oneWidgetNews.R

internal class NewsFeedViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val articleMediaBackground: OneViewMediaBackground =
        view.findViewById(R.id.news_detail_feed_item_background)
    val dateText: TextView = view.findViewById(R.id.dateText)
    val description: TextView = view.findViewById(R.id.description)
    val titleText: TextView = view.findViewById(R.id.titleText)
    val sourceText: TextView = view.findViewById(R.id.sourceText)

    /**
     * Set once here because the holder, and its background, are reused across binds.
     */
    init {
        articleMediaBackground.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
    }

    /**
     * Takes the same path as the attach hook, since both go through loadMedia.
     */
    fun bindData(mediaSource: MediaSource) {
        loadMedia(mediaSource)
    }

    private fun loadMedia(media: MediaSource) {
        articleMediaBackground.loadMedia(media)
    }

    fun onViewAttachedToWindow(mediaSource: MediaSource) {
        loadMedia(mediaSource)
    }

    fun onViewDetachedFromWindow() {
        articleMediaBackground.detach()
    }
}
