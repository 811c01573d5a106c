/*
 * Row holder for the pick-up overview strip that hands all view setup to StripViewHolderBinder
 * with text tinting enabled.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarTileOverviewStripBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData

class PickUpViewHolder(
    binding: OneWidgetGarbageCalendarTileOverviewStripBinding,
    val onClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    private var binder: StripViewHolderBinder = StripViewHolderBinder(
        binding = binding,
        isNeedToTintText = true
    )

    fun bindData(dateModel: OneWidgetGarbageCalendarData) {
        // The listener is replaced on each bind and reads adapterPosition at click time, so a
        // moved row reports its current index.
        itemView.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick?.invoke(adapterPosition)
        }
        binder.setViews(dateModel)
    }
}
