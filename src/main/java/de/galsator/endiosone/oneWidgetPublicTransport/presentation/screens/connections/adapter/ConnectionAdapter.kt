/*
 * Shows connection models as RecyclerView rows, inflating one route-item layout per row and
 * handing each model to ConnectionViewHolder to bind. The whole list is swapped at once through
 * replace, and taps pass the tapped model to an optional callback.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportRouteItemBinding

class ConnectionAdapter(
    private val onClick: ((ConnectionModel) -> Unit)? = null
) : RecyclerView.Adapter<ConnectionViewHolder>() {
    /**
     * The adapter's own list; replace refills it, so later changes to the caller's list object do
     * not reach the rows.
     */
    private val connections = ArrayList<ConnectionModel>()

    override fun getItemCount(): Int = connections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OneWidgetPublicTransportRouteItemBinding.inflate(inflater, parent, false)
        return ConnectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConnectionViewHolder, position: Int) {
        holder.bindData(connections[position])
        // The position is read when the click happens, not when the row is bound, so a reused
        // holder reports the row it shows now.
        holder.itemView.setOnClickListener {
            val clickedPosition = holder.absoluteAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick?.let {
                it(connections[clickedPosition])
            }
        }
    }

    fun replace(newList: List<ConnectionModel>) {
        connections.clear()
        connections.addAll(newList)
        // Every row is redrawn because no finer change events are worked out.
        notifyDataSetChanged()
    }
}
