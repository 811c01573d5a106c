/*
 * Lists garbage pick-up entries through ListAdapter, which diffs each submitted list on a
 * background thread and updates only the rows that changed. Two entries count as the same row when
 * their ids match. They count as unchanged when == holds, so equality decides whether a row is
 * rebound.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarTileOverviewStripBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.PickUpViewHolder

class PickUpAdapter() :
    ListAdapter<OneWidgetGarbageCalendarData, PickUpViewHolder>(GarbageDataDiffCallback()) {

    /**
     * Captured when each holder is created, so assign it before the first list is submitted.
     */
    var onClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickUpViewHolder {
        return PickUpViewHolder(
            binding = OneWidgetGarbageCalendarTileOverviewStripBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onClick
        )
    }

    /**
     * submitList compares the new list with the current one, and passing the same list instance
     * again does nothing.
     */
    fun swapData(data: List<OneWidgetGarbageCalendarData>) {
        submitList(data)
    }

    override fun onBindViewHolder(holder: PickUpViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    private class GarbageDataDiffCallback : DiffUtil.ItemCallback<OneWidgetGarbageCalendarData>() {
        override fun areItemsTheSame(
            oldItem: OneWidgetGarbageCalendarData,
            newItem: OneWidgetGarbageCalendarData
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OneWidgetGarbageCalendarData,
            newItem: OneWidgetGarbageCalendarData
        ): Boolean {
            return oldItem == newItem
        }
    }
}
