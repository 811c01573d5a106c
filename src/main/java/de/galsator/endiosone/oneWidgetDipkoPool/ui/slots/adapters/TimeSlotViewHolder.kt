/*
 * Binds one time slot to a list row. The start and end times are formatted as the left text, and
 * the remaining ticket count appears on the right between two fixed labels. When the slot is not
 * enabled, the row is dimmed and disabled, and a click passes the bound model to the optional
 * listener.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel

class TimeSlotViewHolder(
    itemView: View,
    private val oneStyles: OneStyles,
    private val timeSlotClickListener: ((TimeSlotModel) -> Unit)? = null,
) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: TimeSlotModel) {
        (itemView as? OneListItemSmallView)?.apply {
            oneStyles.view.groupBackgroundStyle.applyTo(this)

            val slotTime = context.getString(
                R.string.time_slot_format,
                data.startTime,
                data.endTime,
            )

            leftTextBlock(
                center = slotTime,
            )

            rightTextBlock(
                top = getString(R.string.yet),
                center = data.availableTickets.toString(),
                bottom = getString(R.string.tickets_guests),
            )

            isEnabled = data.isSlotEnabled

            // Disabled slots are drawn at half opacity.
            alpha = if (data.isSlotEnabled) 1f else 0.5f

            // The listener is replaced on every bind, so a recycled row reports the slot it
            // currently shows.
            setOnClickListener {
                timeSlotClickListener?.invoke(data)
            }
        }
    }
}
