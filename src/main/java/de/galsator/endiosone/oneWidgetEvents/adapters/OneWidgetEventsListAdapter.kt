/*
 * Shows a list of Event rows in a RecyclerView, with ListAdapter working out the row changes from
 * EventsDiffCallback whenever a new list is submitted. Each holder gets the shared click listener
 * when it is created and its Event when it is bound. Attach and detach events are passed on to the
 * holder. addData adds new events to the end of the shown list, and swapData replaces the whole
 * list.
 */
package de.galsator.endiosone.oneWidgetEvents.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsOverviewItemBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.viewholders.OneWidgetEventsOverviewItemViewHolder

class OneWidgetEventsListAdapter(private val listener: OneWidgetEventsOverviewItemViewHolder.OneWidgetEventsClickListener) :
    ListAdapter<Event, OneWidgetEventsOverviewItemViewHolder>(EventsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneWidgetEventsOverviewItemViewHolder {
        return OneWidgetEventsOverviewItemViewHolder(
            listener,
            OneWidgetEventsOverviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    fun addData(data: List<Event>) {
        // Adds the new events after the current ones, then distinct() keeps the first copy of any
        // Event that is equal by equals. For example, current [A, B] plus [B, C] gives [A, B, C].
        submitList(currentList.toMutableList().also {
            it.addAll(data)
        }.distinct())
    }

    fun swapData(data: List<Event>) {
        // Copies the list so that submitList always gets a different list object from the one the
        // adapter holds, because ListAdapter ignores a list it already holds.
        submitList(data.toMutableList())
    }

    override fun onBindViewHolder(holder: OneWidgetEventsOverviewItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onViewDetachedFromWindow(holder: OneWidgetEventsOverviewItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: OneWidgetEventsOverviewItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Looks up the Event at the holder's current position so that the holder gets the same
        // item it was bound to.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        holder.onViewAttachedToWindow(item)

    }

    /**
     * A matching id means the row is the same item, so it can be moved instead of recreated. Full
     * equality decides whether the row must be bound again.
     */
    private class EventsDiffCallback : DiffUtil.ItemCallback<Event>() {
        override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean {
            return oldItem == newItem
        }

    }
}
