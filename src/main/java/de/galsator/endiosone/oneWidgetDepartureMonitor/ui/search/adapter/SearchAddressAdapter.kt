/*
 * Shows the stations a name search found, one SearchAddressViewHolder row each, and hands row and
 * star taps to the listener. Rows are diffed by station id.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorSearchBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel

/**
 * Takes its rows through submitList; DIFF works out which rows changed, moved or were removed
 * between two lists.
 */
class SearchAddressAdapter(
    private val listener: AddressClickListener,
) : ListAdapter<StationModel, SearchAddressViewHolder>(DIFF) {

    /**
     * onStationClicked is for a tap on the row and onIconClicked for a tap on its icon.
     * SearchAddressViewHolder receives the listener and makes both calls.
     */
    interface AddressClickListener {
        fun onStationClicked(station: StationModel)
        fun onIconClicked(item: StationModel)
    }

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row itself; every row
     * shares the adapter's one listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAddressViewHolder {
        val binding = ItemDepartureMonitorSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchAddressViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SearchAddressViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StationModel>() {
            // Rows count as the same station when their ids match, so a changed station keeps its
            // place and is rebound rather than removed and inserted.
            override fun areItemsTheSame(oldItem: StationModel, newItem: StationModel) = oldItem.id == newItem.id
            // Contents count as unchanged only when the models are equal and isSelected agrees;
            // either difference makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldItem: StationModel, newItem: StationModel) =
                oldItem == newItem && oldItem.isSelected == newItem.isSelected
        }
    }
}
