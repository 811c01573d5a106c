/*
 * Feeds search results into a RecyclerView. Each row inflates the autocomplete item layout, and
 * the view holder shows the item's title. Tapping a station row passes its StationItem to the
 * listener given at construction. The whole list is replaced through swapData or clearList, and
 * each call is followed by a full refresh.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportAutocompleteItemBinding

class AddressAdapter(
    private val addressClickListener: (StationItem) -> Unit
) : RecyclerView.Adapter<AddressViewHolder>() {

    private var data = emptyList<SearchItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = OneWidgetPublicTransportAutocompleteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = data[position]
        holder.bindData(item)
        // Only station results get a click listener. An EmptySearchItem row shows its text but
        // never calls addressClickListener.
        if (item is SearchItem.StationSearchItem) {
            holder.itemView.setOnClickListener {
                addressClickListener(item.data)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = data.size

    fun <T : SearchItem> swapData(data: List<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun clearList() {
        data = emptyList()
        notifyDataSetChanged()
    }

}
