/*
 * Backs a RecyclerView of pick-up addresses with a mutable list. Callers can clear it, replace it
 * wholesale, or extend it at the end, and each path sends the matching change notification.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarAddressItemBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.PickUpAddress
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.PickUpAddressViewHolder

internal class PickUpAddressAdapter : RecyclerView.Adapter<PickUpAddressViewHolder>() {

    /**
     * Must be assigned before the first holder is created, otherwise onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: (Int) -> Unit
    var addresses = ArrayList<PickUpAddress>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickUpAddressViewHolder {
        return PickUpAddressViewHolder(
            binding = OneWidgetGarbageCalendarAddressItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onClick
        )
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: PickUpAddressViewHolder, position: Int) {
        holder.onBind(addresses[position])
    }

    fun clearItems() {
        addresses.clear()
        notifyDataSetChanged()
    }

    fun replace(newList: List<PickUpAddress>) {
        addresses.clear()
        addresses.addAll(newList)
        notifyDataSetChanged()
    }

    fun addAllItems(newList: List<PickUpAddress>) {
        // Taken before adding, so it marks the first new index. With 5 addresses and 3 new ones,
        // rows 5 to 7 are announced as inserted and the existing rows keep their views.
        val positionStart = itemCount
        addresses.addAll(newList)
        notifyItemRangeInserted(positionStart, newList.size)
    }
}
