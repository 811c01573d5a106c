/*
 * Shows filter groups in a RecyclerView and keeps the user's selections apart from what is
 * displayed. submitList replaces the displayed groups and, for a non-null list, resets results to
 * a copy of it. Each holder reports changes as UpdateEvents, which setNewResults folds into
 * results before calling the external listener.
 */
package de.galsator.endiosone.foundation.views.pickers.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.pickers.databinding.OneBottomFilterSheetItemBinding
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.UpdateEvent

class FilterAdapter(private val eventListener: (UpdateEvent) -> Unit) :
    RecyclerView.Adapter<FilterViewHolder>() {
    /**
     * Displayed groups, replaced wholesale by submitList and read by position when binding if
     * results has no group there; events never change them.
     */
    private val filterGroups = mutableListOf<FilterGroup>()

    // currently applied filters
    var results: List<FilterGroup> = emptyList()

    /**
     * Called, when new View Holder should be created
     * @param parent parent view group
     * @param viewType view type of the new holder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OneBottomFilterSheetItemBinding.inflate(layoutInflater, parent, false)

        // Every holder routes its events into this adapter's single results list.
        return FilterViewHolder(binding) { updateEvent ->
            setNewResults(updateEvent)
        }
    }

    /**
     * Bind the filter group at the given position to the holder
     * @param holder holder to bind
     * @param position position of the filter group
     */
    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int
    ) {
        holder.bind(results.getOrNull(position) ?: filterGroups[position])
    }

    /**
     * Return group size
     */
    override fun getItemCount(): Int {
        return filterGroups.size
    }

    /**
     * Submit new filter groups
     * @param list list of [FilterGroup]
     */
    fun submitList(list: List<FilterGroup>?) {
        filterGroups.clear()
        filterGroups.addAll(list ?: emptyList())
        notifyDataSetChanged()

        // A null list empties the display but keeps the previous results.
        if (list != null) {
            results = list.toList()
        }
    }

    /**
     * Matches by group name, then filter name, and updates every match, so duplicate names all
     * change; an event for filter "Red" in group "Color" replaces only that filter with an updated
     * copy. A click event (CLICKED_VALUE) only opens a picker and leaves results as they are.
     */
    private fun setNewResults(updateEvent: UpdateEvent) {
        val newResults = results.map { group ->
            if (group.name == updateEvent.groupName) {
                group.copy(filters = group.filters.map { filter ->
                    if (filter.name == updateEvent.filterName && updateEvent.value != UpdateEvent.CLICKED_VALUE) {
                        filter.copy(
                            value = updateEvent.value,
                            selected = updateEvent.selected
                        ).also { new -> new.id = filter.id }
                    } else filter
                })
            } else group
        }
        results = newResults

        // Runs after results is reassigned, so the listener sees the updated results.
        eventListener.invoke(updateEvent)
    }
}
