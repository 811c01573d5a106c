/*
 * Lists one day's time slots; a tap on an enabled slot goes to the listener.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.app.databinding.ItemTimeSlotBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters.TimeSlotViewHolder
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel

/**
 * The click listener may be null and is handed unchanged to every holder created.
 */
internal class TimeSlotListAdapter(
    private val oneStyles: OneStyles,
    private val timeSlotClickListener: ((TimeSlotModel) -> Unit)?,
) : ListAdapter<TimeSlotModel, TimeSlotViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder =
        TimeSlotViewHolder(
            ItemTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            oneStyles,
            timeSlotClickListener,
        )

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        // Only the item is passed; unlike the pool list, no last-row flag goes to the holder.
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TimeSlotModel>() {
            // The slot id decides identity, so a slot whose other fields change, such as a slot
            // that becomes disabled, is rebound in place. Equality decides whether any rebind is
            // needed.
            override fun areItemsTheSame(oldItem: TimeSlotModel, newItem: TimeSlotModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TimeSlotModel, newItem: TimeSlotModel) = oldItem == newItem
        }
    }
}
