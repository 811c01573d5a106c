/*
 * A RecyclerView list adapter for address suggestions that reports taps through
 * AddressClickListener. Lists passed to swapData are diffed by StationDiffCallback: items are
 * matched by their coordinates, and the localities are compared to decide whether a row is
 * rebound.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaAutocompleteItemBinding
import de.galsator.endiosone.oneWidgetCinema.viewholder.AddressViewHolder

class AddressAdapter(private val listener: AddressClickListener) :
    ListAdapter<Address, AddressViewHolder>(StationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(
            OneWidgetCinemaAutocompleteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    fun swapData(data: List<Address>) {
        // ListAdapter computes the diff against the current list and then dispatches the row
        // changes.
        submitList(data)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = getItem(position)

        holder.bindData(item)
        // The listener captures the Address bound at this moment, so a rebind replaces it with the
        // new row's item.
        holder.itemView.setOnClickListener {
            listener.addressClicked(item)
        }
    }

    private class StationDiffCallback : DiffUtil.ItemCallback<Address>() {

        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {

            // Two addresses are the same item only when both latitude and longitude match exactly.
            // For example, (52.5, 13.4) and (52.5, 13.5) count as different rows.
            if (oldItem.latitude != newItem.latitude) {
                return false
            }

            return oldItem.longitude == newItem.longitude
        }

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            // For a matched position, a changed locality triggers a rebind. Changes to other
            // Address fields are not detected.
            return oldItem.locality == newItem.locality
        }
    }

    interface AddressClickListener {
        fun addressClicked(address: Address)
    }
}
