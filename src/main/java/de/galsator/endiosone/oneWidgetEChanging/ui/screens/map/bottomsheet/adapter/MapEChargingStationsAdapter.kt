/*
 * Lists stations in a bottom sheet behind one filter row. Position 0 is always the filter row and
 * position n shows station n - 1, so every station lookup shifts by one. addData merges new
 * stations into the current list and clearData empties it. The filter state given with the latest
 * addData is what the filter row shows when it is next bound.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.ui.views.EChargingStationView

class MapEChargingStationsAdapter(
    private val filterTitle: String,
    private val stationDrawable: Drawable?,
    private val listener: (station: Station) -> Unit,
    private val onFilterSelectedListener: (isChecked: Boolean) -> Unit,
) :
    ListAdapter<Station, RecyclerView.ViewHolder>(StationDiffCallback()) {

    private var isFilterSelected = false

    companion object {
        private const val VIEW_TYPE_FILTER = 0
        private const val VIEW_TYPE_STATION = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_e_charging_station,
            parent,
            false
        ) as EChargingStationView
        return if (viewType == VIEW_TYPE_FILTER) {
            FilterEChargingStationItemViewHolder(
                view = view,
                listener = onFilterSelectedListener,
            )
        } else {
            MapEChargingStationItemViewHolder(
                itemView = view,
                stationDrawable = stationDrawable,
                listener = listener,
            )
        }
    }

    /**
     * An empty list shows no rows at all, not even the filter row; three stations give four rows.
     */
    override fun getItemCount(): Int = if (super.getItemCount() == 0) 0 else super.getItemCount() + 1

    /**
     * The list diff reports station positions, which the filter row shifts by one and comes and
     * goes with, so every row is bound again instead.
     */
    override fun onCurrentListChanged(previousList: MutableList<Station>, currentList: MutableList<Station>) =
        notifyDataSetChanged()

    fun addData(data: List<Station>, isAvailabilityFilterSelected: Boolean) {
        isFilterSelected = isAvailabilityFilterSelected
        // Existing stations come first, then the new ones; distinct drops duplicates by equality
        // and keeps the first occurrence, so a page that repeats a station does not list it twice.
        val result = ArrayList<Station>().apply {
            addAll(currentList)
            addAll(data)
        }.distinct()
        submitList(result)
    }

    fun clearData() {
        submitList(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_FILTER -> (holder as FilterEChargingStationItemViewHolder).bindData(
                filterTitle,
                isFilterSelected
            )

            VIEW_TYPE_STATION -> {
                val viewHolder = holder as MapEChargingStationItemViewHolder
                // Shifts past the filter row. With three stations, position 3 reads item 2 and is
                // the last row, so its isLast flag is true.
                viewHolder.bindData(getItem(position - 1), itemCount -1 == position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_FILTER
        } else {
            return VIEW_TYPE_STATION
        }
    }
}
