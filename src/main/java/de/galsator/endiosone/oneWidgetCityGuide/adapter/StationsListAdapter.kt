/*
 * Shows city-guide stations as clickable cards in a RecyclerView, with a diff callback letting
 * ListAdapter rebind only the rows whose station changed. Each bind fills the title, description
 * and background media, and wires two callbacks: a tap on the card goes to the item listener, a
 * tap on the navigation icon to the navigation listener. Media is loaded on bind and again
 * whenever a card attaches to the window, and the media view is told when the card detaches.
 */
package de.galsator.endiosone.oneWidgetCityGuide.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideStationsListItemBinding
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.util.toMediaSource

import org.koin.core.context.GlobalContext

class StationsListAdapter(
    private val listener: StationsListListener,
    private val navigationClickListener: NavigationClickListener,
    private val defaultImageUrl: String,
) : ListAdapter<CityGuideStation, StationsListAdapter.ViewHolder>(AutocompleteDiffCallback()) {
    /**
     * Resolved lazily from Koin's global context on first access, which happens in bind, so Koin
     * must be started before the first card is bound.
     */
    private val themeService: OneTheme by GlobalContext.get().inject()

    interface StationsListListener {
        fun onItemClicked(item: CityGuideStation)
    }

    interface NavigationClickListener {
        fun onNavigationClicked(item: CityGuideStation)
    }

    // Inflate the layout for the card.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewHolder {
        val binding = OneWidgetCityGuideStationsListItemBinding.inflate(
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
        val item: CityGuideStation = getItem(position)
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Looks the station up again by the holder's current adapter position instead of keeping
        // the bound one, so media is reloaded for whatever item the card shows when it reenters
        // the window.
        currentList.getOrNull(holder.adapterPosition)?.let { holder.onViewAttachedToWindow(it) }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    inner class ViewHolder(private val binding: OneWidgetCityGuideStationsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder because the resize mode does not depend on the station, so
            // rebinding never has to touch it.
            binding.mediaBackground.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        }

        fun bind(station: CityGuideStation) {
            binding.navigationIcon.setColorFilter(themeService.attributes.common.colors.secondary)

            val mediaSource = station.mainMedia.toMediaSource(defaultImageUrl)

            loadMedia(mediaSource)

            binding.title.text = station.title

            binding.infoWindowInfo.text = station.description

            // The listeners are replaced on every bind because holders are recycled; each lambda
            // captures this station, so a tap reports the item the card shows now, not one bound
            // earlier.
            binding.root.setOnClickListener {
                listener.onItemClicked(station)
            }

            binding.navigationIcon.setOnClickListener {
                navigationClickListener.onNavigationClicked(station)
            }
        }

        private fun loadMedia(mediaSource: MediaSource) {
            binding.mediaBackground.loadMedia(mediaSource)
        }

        fun onViewAttachedToWindow(station: CityGuideStation) {
            val mediaSource = station.mainMedia.toMediaSource(defaultImageUrl)

            loadMedia(mediaSource)
        }

        fun onViewDetachedFromWindow() {
            binding.mediaBackground.onDetached()
        }
    }

    /**
     * Allows the RecyclerView to determine which items have changed when the [List] of [CityGuideStation]
     * has been updated.
     */
    private class AutocompleteDiffCallback : DiffUtil.ItemCallback<CityGuideStation>() {
        override fun areItemsTheSame(
            oldItem: CityGuideStation, newItem: CityGuideStation,
        ): Boolean {
            // Identity is the id alone: a station that keeps its id but changes its title is the
            // same row with new contents, so it is rebound in place rather than removed and
            // inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CityGuideStation, newItem: CityGuideStation,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
