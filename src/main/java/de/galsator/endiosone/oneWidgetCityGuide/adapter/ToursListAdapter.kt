/*
 * Shows city-guide tours as clickable cards in a RecyclerView, with a diff callback letting
 * ListAdapter rebind only the rows whose tour changed. Each bind fills the name, description and
 * background media and routes card taps to the tour listener. Background media is loaded on bind
 * and again on window attach, and the media view is told on detach, so loading follows the cards
 * on screen.
 */
package de.galsator.endiosone.oneWidgetCityGuide.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideToursListItemBinding
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideTour
import de.galsator.endiosone.oneWidgetCityGuide.util.toMediaSource

class ToursListAdapter(
    private val listener: TourListListener,
    private val defaultImageUrl: String,
) : ListAdapter<CityGuideTour, ToursListAdapter.ViewHolder>(AutocompleteDiffCallback()) {

    interface TourListListener {
        fun onItemClicked(item: CityGuideTour)
    }

    // Inflate the layout for the card.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewHolder {
        val binding = OneWidgetCityGuideToursListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Bind the data to the card view.
    override fun onBindViewHolder(
        holder: ViewHolder, position: Int,
    ) {
        val item: CityGuideTour = getItem(position)
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Reads the tour at the holder's current adapter position, so a card that scrolls back
        // into view reloads media for the item it shows now.
        currentList.getOrNull(holder.adapterPosition)?.let { holder.onViewAttachedToWindow(it) }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    inner class ViewHolder(private val binding: OneWidgetCityGuideToursListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Applied once per holder, since every tour card uses the same zoom mode.
            binding.mediaBackground.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        }

        fun bind(tour: CityGuideTour) {
            val mediaSource = tour.mainMedia.toMediaSource(defaultImageUrl)

            loadMedia(mediaSource)

            binding.title.text = tour.name

            binding.infoWindowInfo.text = tour.description

            // Reset on every bind because holders are reused; the lambda captures this tour, so
            // the listener gets the item currently displayed.
            binding.root.setOnClickListener {
                listener.onItemClicked(tour)
            }
        }

        private fun loadMedia(mediaSource: MediaSource) {
            binding.mediaBackground.loadMedia(mediaSource)
        }

        fun onViewAttachedToWindow(tour: CityGuideTour) {
            val mediaSource = tour.mainMedia.toMediaSource(defaultImageUrl)

            loadMedia(mediaSource)
        }

        fun onViewDetachedFromWindow() {
            binding.mediaBackground.onDetached()
        }
    }

    /**
     * Allows the RecyclerView to determine which items have changed when the [List] of [CityGuideTour]
     * has been updated.
     */
    private class AutocompleteDiffCallback : DiffUtil.ItemCallback<CityGuideTour>() {
        override fun areItemsTheSame(
            oldItem: CityGuideTour, newItem: CityGuideTour,
        ): Boolean {
            // Rows are matched by id only; for example a tour whose id stays the same but whose
            // description changes is kept as the same row, and areContentsTheSame then triggers a
            // rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CityGuideTour, newItem: CityGuideTour,
        ): Boolean {
            // Relies on CityGuideTour's equals, so any field that equals compares decides whether
            // the row is redrawn.
            return oldItem == newItem
        }
    }
}
