/*
 * Feeds the top-level departure list, keeping its own mutable list of DepartureModel items. Each
 * row is a OneWidgetPublicTransportDepartureViewHolder built with the listener and
 * showRemainingTime flag. updateData replaces the whole list, while updateItemDetails appends
 * detail stops to one entry and rebinds that row so it can show them.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorStopBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModelDetails

class DeparturesAdapter(
    private val listener: OnDepartureItemListener,
    private val showRemainingTime: Boolean,
) : RecyclerView.Adapter<OneWidgetPublicTransportDepartureViewHolder>() {

    private var departures: ArrayList<DepartureModel> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneWidgetPublicTransportDepartureViewHolder =
        ItemDepartureMonitorStopBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let { OneWidgetPublicTransportDepartureViewHolder(it, showRemainingTime, listener) }

    override fun getItemCount(): Int = departures.size

    override fun onBindViewHolder(holder: OneWidgetPublicTransportDepartureViewHolder, position: Int) {
        holder.onBind(departures[position])
    }

    /**
     * Copies the items into the existing list rather than keeping the caller's list, then redraws
     * every row.
     */
    fun updateData(data: List<DepartureModel>) {
        this.departures.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so calling this twice for one position lists each stop twice;
     * position must lie within the current list.
     */
    fun updateItemDetails(items: List<DepartureModelDetails>, position: Int) {
        departures[position].detailsList.addAll(items)
        notifyItemChanged(position)
    }

    interface OnDepartureItemListener {
        fun onDepartureItemExpand(departure: DepartureModel, position: Int)
    }

    companion object {
        const val EXPAND_THRESHOLD = 6
    }
}
