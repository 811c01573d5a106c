/*
 * Feeds a ViewPager2 with one page per MediaSource and inflates a page layout whose media view
 * loads that source on bind. Playback is started separately: each time a page is attached to the
 * window, a delayed post starts that page's video player.
 */
package de.galsator.endiosone.foundation.views.help.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground

/**
 * Defaults to an empty list, which gives zero pages.
 */
internal class HelpDetailsImagesAdapter @JvmOverloads constructor(
    private val images: List<MediaSource> = emptyList()
) :
    RecyclerView.Adapter<HelpDetailsImagesAdapter.ImagesViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImagesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.one_item_help_details_image,
            parent,
            false
        )
        return ImagesViewHolder(view)
    }

    override fun getItemCount(): Int = images.size

    /**
     * Binding only loads the source at this position into the media view. Starting playback is
     * left to the attach step.
     */
    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        val currentItem = images[position]
        holder.imageView.loadMedia(currentItem)
    }

    /**
     * This runs on every attach, so a page that is detached and attached again posts a new start
     * each time.
     */
    override fun onViewAttachedToWindow(holder: ImagesViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Start the video player with a short delay after the view is attached.
        holder.imageView.postDelayed(
            {
                holder.imageView.getVideoView().startPlayer()
            },
            VIDEO_VIEW_DELAY_MILLIS
        )
    }

    class ImagesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The media view is looked up once when the holder is created, so later binds reuse it.
         */
        val imageView: OneViewMediaBackground = view.findViewById(R.id.image)
    }

    private companion object {
        /**
         * Wait in milliseconds between a page attaching and startPlayer running, that is 0.3
         * seconds.
         */
        const val VIDEO_VIEW_DELAY_MILLIS = 300L
    }
}
