/*
 * Shows place search results as small list rows with name, vicinity, an open or closed label and a
 * photo, and reports row taps through onClick. The adapter owns one list of SearchResult: replace
 * swaps in a fresh result set, while addNewElements appends a further page, and both redraw the
 * whole list because no diffing is done. Rows are OneListItemSmallView instances built in code,
 * and the view holder fills each one from the result at its bound position.
 */
package de.galsator.endiosone.oneWidgetPlaces.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.TransformStrategy
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPlaces.R
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult

class NearbyPlacesAdapter(
    val defaultImageUrl: String,
    val apiKey: String,
    val onClick: (SearchResult) -> Unit
) : RecyclerView.Adapter<NearbyPlacesAdapter.NearbyPlacesViewHolder>() {

    private val nearbyPlaces = ArrayList<SearchResult>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPlacesViewHolder {
        // Rows fill the list width and wrap their height, so taller text blocks make taller rows.
        return OneListItemSmallView(parent.context).apply {
            layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let { NearbyPlacesViewHolder(it) }
    }

    override fun getItemCount(): Int = nearbyPlaces.size

    override fun onBindViewHolder(holder: NearbyPlacesViewHolder, position: Int) {
        val place = nearbyPlaces[position]
        holder.bind(place)
    }

    fun replace(collection: List<SearchResult>) {
        nearbyPlaces.clear()
        nearbyPlaces.addAll(collection)
        notifyDataSetChanged()
    }

    fun addNewElements(newElements: List<SearchResult>) {
        nearbyPlaces.addAll(newElements)
        notifyDataSetChanged()
    }

    inner class NearbyPlacesViewHolder(private val view: OneListItemSmallView) : RecyclerView.ViewHolder(view) {

        fun bind(item: SearchResult): OneListItemSmallView {
            view.leftTextBlock(
                top = item.name,
                center = item.vicinity,
                bottom = item.opening_hours?.let {
                    // The footer stays null when a result has no opening hours, so only results
                    // carrying that data get an open or closed label.
                    view.context.getString(
                        if (it.openNow) R.string.one_widget_places_open
                        else R.string.one_widget_places_closed
                    )
                },
                views = { top, center, bottom ->
                    top.setLines(LINES)
                    center.setLines(LINES)
                    bottom.visible()
                }
            )
            // The photo URL is built from the adapter's API key, the icon width in pixels taken
            // from resources, and the default URL given to the adapter.
            view.smallImage(
                url = item.getMainPhotoUrl(
                    apiKey,
                    view.resources.getDimensionPixelSize(R.dimen.one_widget_places_filtered_list_icon_width),
                    defaultImageUrl
                ),
                imageLoadingOptions = ImageLoadingOptions.Builder()
                    .transformStrategy(TransformStrategy.CENTER_CROP)
                    .withError()
                    .build()
            )
            // The listener is set again on every bind, so a recycled row always reports the result
            // it currently shows.
            view.setOnClickListener {
                onClick(item)
            }
            return view
        }

    }

    companion object {
        /**
         * Title and subtitle are each set to exactly this many lines, which gives every row the
         * same text height.
         */
        const val LINES = 2
    }

}
