/*
 * Shows a list of stations as rows in a RecyclerView. updateData replaces the held stations and
 * redraws every row. onCreateViewHolder inflates one row and gives it the shared preferences and
 * click listener. onBindViewHolder passes the station at a position to its holder. Because addAll
 * copies the elements into the adapter's own list, later changes to the list passed in do not show
 * until updateData is called again.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorNearMeBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences

class NearMeAdapter(
    private val preferences: DepartureMonitorPreferences,
    private val itemClickListener: NearMeItemClickListener,
) : RecyclerView.Adapter<NearMeViewHolder>() {

    /**
     * Callbacks that the rows report to; every holder this adapter creates gets the same listener
     * instance.
     */
    interface NearMeItemClickListener {
        fun onItemClicked(item: StationModel)
        fun onIconClicked(item: StationModel)
    }

    /**
     * Starts empty, so the list shows no rows until updateData is first called.
     */
    private val stations = arrayListOf<StationModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearMeViewHolder {
        val binding = ItemDepartureMonitorNearMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NearMeViewHolder(binding, preferences, itemClickListener)
    }

    override fun getItemCount(): Int = stations.size

    override fun onBindViewHolder(holder: NearMeViewHolder, position: Int) {
        holder.onBind(stations[position])
    }

    fun updateData(data: List<StationModel>) {
        stations.apply {
            clear()
            addAll(data)
        }
        // Redraws all rows because the whole list was replaced; an empty input leaves zero rows.
        notifyDataSetChanged()
    }
}
