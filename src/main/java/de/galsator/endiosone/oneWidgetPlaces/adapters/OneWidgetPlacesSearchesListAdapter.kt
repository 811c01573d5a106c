/*
 * Shows saved searches as bordered text chips with a delete icon, highlighting the selected entry
 * in the theme's secondary color and the rest in white. Data arrives through setData, which hands
 * the list to ListAdapter for diffing off the main thread, with entries matched by name. Taps
 * store the tapped position in selectedPosition and forward to the PreviousSearchClickListener. A
 * row tap also redraws every row, so the old selection loses its highlight.
 */
package de.galsator.endiosone.oneWidgetPlaces.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetPlaces.R
import de.galsator.endiosone.oneWidgetPlaces.databinding.OneWidgetPlacesSearchListItemBinding
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SavedSearch

class OneWidgetPlacesSearchesListAdapter(private val listener: PreviousSearchClickListener) :
    ListAdapter<SavedSearch, OneWidgetPlacesSearchesListAdapter.ViewHolder>(
        AutocompleteDiffCallback()
    ) {

    companion object {
        /**
         * Border width in pixels, as passed to GradientDrawable.setStroke.
         */
        const val STROKE_WIDTH_VALUE = 4
    }

    /**
     * No row is highlighted until one is tapped, because NO_POSITION matches no adapter position.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    private val secondaryColor = ThemeComponent.commonColors.secondary

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OneWidgetPlacesSearchListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val predictions = getItem(position)
        holder.bind(predictions, position)
    }

    inner class ViewHolder(private val binding: OneWidgetPlacesSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(search: SavedSearch, position: Int) {
            // Selection is derived from the position at bind time, so a recycled view always takes
            // the state of the row it now shows.
            itemView.isSelected = (position == selectedPosition)
            binding.oneWidgetPlacesSearchListText.text = search.name

            if (itemView.isSelected) {
                binding.oneWidgetPlacesSearchListText.setTextColor(secondaryColor)
                changeColor(
                    binding.oneWidgetPlacesSearchListContainer,
                    itemView.context, secondaryColor
                )
                binding.oneWidgetPlacesSearchListDelete.setColorFilter(secondaryColor.toColorFilter())
            } else {
                binding.oneWidgetPlacesSearchListText.setTextColor(Color.WHITE)
                changeColor(
                    binding.oneWidgetPlacesSearchListContainer,
                    itemView.context,
                    Color.WHITE
                )
                binding.oneWidgetPlacesSearchListDelete.setColorFilter(Color.WHITE.toColorFilter())
            }
            // The position used here is the row's current adapter position; setting it before
            // notifyDataSetChanged makes every row rebind against the new selection.
            itemView.setOnClickListener {
                selectedPosition = adapterPosition
                // send to parent
                listener.onItemClicked(it, search.name)
                // and to visual
                notifyDataSetChanged()
            }
            binding.oneWidgetPlacesSearchListDelete.setOnClickListener {
                // The delete tap records the selection but does not redraw any rows itself.
                selectedPosition = adapterPosition
                listener.onItemDelete(search)
            }
        }

    }

    /**
     * Loads the border drawable from resources and casts it to GradientDrawable so its stroke
     * color can be set, then installs it as the view background.
     */
    fun changeColor(view: View, context: Context, color: Int) {
        (ContextCompat.getDrawable(
            context,
            R.drawable.one_widget_places_text_border
        ) as GradientDrawable).apply {
            setStroke(STROKE_WIDTH_VALUE, color)
        }.also { grad ->
            view.background = grad
        }
    }

    fun setData(data: List<SavedSearch>) {
        submitList(data)
    }

    interface PreviousSearchClickListener {
        fun onItemClicked(itemView: View, searchText: String)
        fun onItemDelete(savedSearch: SavedSearch)
    }

    private class AutocompleteDiffCallback : DiffUtil.ItemCallback<SavedSearch>() {

        override fun areItemsTheSame(oldItem: SavedSearch, newItem: SavedSearch): Boolean {
            // Entries with the same name count as the same item, so a renamed search is treated as
            // one removal plus one insertion.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SavedSearch, newItem: SavedSearch): Boolean {
            // Relies on SavedSearch equality to decide whether a matched row has to be rebound.
            return oldItem == newItem
        }
    }

}
