/*
 * Shows SelectItem entries as tiles in a RecyclerView. Each tile gets media, a title and a
 * description, plus a click listener. Media loads on bind and again each time the view is attached
 * to the window, and it is detached when the view leaves the window. A tap builds scene-transition
 * options for the media and title views and passes them, with the item, to
 * trafficItemClickHandler.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportDetailFeedViewItemBinding

class TrafficNewsAdapter(
    private val items: List<Any>,
    private val defaultImageUrl: String?
) : RecyclerView.Adapter<TrafficNewsAdapter.TrafficNewsViewHolder>() {

    /**
     * The default does nothing, so taps have no effect until a handler is assigned.
     */
    var trafficItemClickHandler: (SelectItem, ActivityOptions) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficNewsViewHolder {
        val binding = OneWidgetPublicTransportDetailFeedViewItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TrafficNewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrafficNewsViewHolder, position: Int) {
        // The inflated layout's root must be a TileView, or this cast throws.
        val item = holder.itemView as TileView
        item.addStartColorToCenter(1)
        // Every entry in items must be a SelectItem, or this cast throws.
        setupGraphQlArticle(items[position] as SelectItem, holder)
    }

    override fun getItemCount(): Int = items.size

    override fun onViewAttachedToWindow(holder: TrafficNewsViewHolder) {
        super.onViewAttachedToWindow(holder)
        val item = items[holder.bindingAdapterPosition]
        // On attach, media is reloaded from the item with defaultImageUrl, as on bind.
        if (item is SelectItem) {
            holder.onViewAttachedToWindow(item.mainMedia?.toMediaSource(defaultImageUrl))
        }
    }

    override fun onViewDetachedFromWindow(holder: TrafficNewsViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    private fun setupGraphQlArticle(item: SelectItem, holder: TrafficNewsViewHolder) {
        holder.bindData(item, defaultImageUrl)
    }

    inner class TrafficNewsViewHolder(private val binding: OneWidgetPublicTransportDetailFeedViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mediaBackground: OneViewMediaBackground = binding.contentMedia

        private fun loadMedia(media: MediaSource?) {
            mediaBackground.loadMedia(media)
        }

        private fun stopMedia() {
            mediaBackground.detach()
        }

        fun bindData(item: SelectItem, defaultImageUrl: String?) {
            loadMedia(item.mainMedia?.toMediaSource(defaultImageUrl))
            binding.description.text = item.description
            binding.titleText.text = item.name
            // Each bind replaces the previous listener, so a recycled view always reports the item
            // it shows now.
            binding.root.setOnClickListener {
                // The view context must be an Activity for this cast to succeed.
                val compat = ActivityOptions.makeSceneTransitionAnimation(
                    binding.root.context as Activity,
                    Pair<View, String>(mediaBackground, IMAGE_MEDIA_BACKGROUND),
                    Pair<View, String>(binding.titleText, TITLE_TEXT)
                )
                // The handler is read at tap time, so one assigned after binding is still used.
                trafficItemClickHandler.invoke(item, compat)
            }
        }

        fun onViewAttachedToWindow(mediaSource: MediaSource?) {
            loadMedia(mediaSource)
        }

        fun onViewDetachedFromWindow() {
            stopMedia()
        }
    }

    /**
     * These strings name the shared elements that the scene transition matches on the target
     * screen.
     */
    companion object {
        const val IMAGE_MEDIA_BACKGROUND = "image"
        const val TITLE_TEXT = "name"
    }
}
