/*
 * A RecyclerView adapter that shows a fixed list of connection parts, one row per part. Each row
 * is inflated from the route detail item binding. Every holder gets the same click listener, and
 * the holder decides whether to attach it.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionPartModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportRouteDetailItemBinding

internal class ConnectionPartAdapter internal constructor(
    private val connectionParts: List<ConnectionPartModel>,
    private val listener: ((ConnectionPartModel) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count comes straight from the list given at construction; nothing here changes the list
     * or notifies the view of changes.
     */
    override fun getItemCount() = connectionParts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OneWidgetPublicTransportRouteDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ConnectionPartViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ConnectionPartViewHolder, so this check passes for
        // every row.
        if (holder is ConnectionPartViewHolder) {
            holder.bindData(connectionParts[position])
        }
    }
}
