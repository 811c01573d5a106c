/*
 * Lists the charging points of one station, one EChargingStationView row per point. Each row
 * shows the station marker drawable and reports taps to the listener given by the caller.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.ChargingPoint

/**
 * The marker drawable may be null. The same Drawable instance and the same listener go to every
 * holder created.
 */
class MapEChargingStationPointsAdapter(
    private val markerDrawable: Drawable?,
    private val listener: MapEChargingStationPointItemViewHolder.OnChargingPointClickListener,
) : ListAdapter<ChargingPoint, MapEChargingStationPointItemViewHolder>(ChargingPointDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapEChargingStationPointItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
        // params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_e_charging_station, parent, false)
        return MapEChargingStationPointItemViewHolder(view, markerDrawable, listener)
    }

    override fun onBindViewHolder(holder: MapEChargingStationPointItemViewHolder, position: Int) {
        // bindData gets the item, its position and a last-row flag. For example, with four points
        // position 3 gets true and positions 0 to 2 get false.
        holder.bindData(getItem(position), position, position == itemCount - 1)
    }

    /**
     * The point id decides identity, so a point whose other fields change keeps its row. Equality
     * decides whether that row is rebound.
     */
    private class ChargingPointDiffCallback : DiffUtil.ItemCallback<ChargingPoint>() {
        override fun areItemsTheSame(oldItem: ChargingPoint, newItem: ChargingPoint): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChargingPoint, newItem: ChargingPoint): Boolean = oldItem == newItem
    }
}
