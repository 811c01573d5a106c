/*
 * Binds one departure row: departure time, an optional delay badge, line name and direction, and a
 * nested list of stop details that can be expanded. The expand icon and transport icon take a
 * color contrasting with the injected OneStyles tile background, set once in init because it does
 * not depend on the departure. A click toggles isExpanded on the model itself and reports it with
 * the adapter position to the listener. The nested list is rebuilt on every bind from
 * departure.detailsList and shown only while expanded.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.adapter

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorStopBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModel

import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.koin.core.context.GlobalContext

class OneWidgetPublicTransportDepartureViewHolder(
    private val binding: ItemDepartureMonitorStopBinding,
    private val showRemainingTime: Boolean,
    private val listener: DeparturesAdapter.OnDepartureItemListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved lazily from the global Koin container, so Koin must be started before the first
     * holder uses it.
     */
    private val oneStyles by GlobalContext.get().inject<OneStyles>()

    init {
        val primary = oneStyles.tile.attributes.colorsBackground?.solid.getContrastingColor()
        binding.expandIcon.setColorFilter(primary)
        binding.transportTypeImageView.tintDrawable(primary)
    }

    fun onBind(departure: DepartureModel): ItemDepartureMonitorStopBinding = binding.apply {
        departureTextView.text = getDepartureTimeString(departure)
        delayTextView.apply {

            ThemeComponent.commonColors.tertiary.let {
                // The background is wrapped and mutated before tinting so the tint does not reach
                // other views sharing the same drawable.
                DrawableCompat.setTint(DrawableCompat.wrap(delayTextView.background).mutate(), it)
                setTextColor(it.getContrastingColor())
            }

            text = departure.delay
            isVisible = departure.isDelayExists()
        }

        descriptionTextView.text = "${departure.getShortName()}\n${departure.direction}"

        // Rows without a detailId cannot expand: the icon is hidden and the click listener
        // cleared, which also drops a listener left from an earlier binding of this recycled
        // holder.
        if (departure.detailId.isNullOrEmpty()) {
            expandIcon.gone()
            itemDepartureMonitorStopContainer.setOnClickListener(null)
        } else {
            expandIcon.visible()
            itemDepartureMonitorStopContainer.setOnClickListener {
                departure.isExpanded = !departure.isExpanded
                listener.onDepartureItemExpand(departure, absoluteAdapterPosition)
            }
        }

        detailsTest.adapter = DepartureDetailsAdapter(departure.detailsList, showRemainingTime)

        detailsTest.isVisible = departure.isExpanded
    }

    /**
     * Minutes truncate toward zero, so a departure 59 s away shows the "now" string, as does any
     * past one, while 61 s away shows "1 min".
     */
    private fun getDepartureTimeString(departure: DepartureModel): String =
        TimeUnit.MILLISECONDS.toMinutes(departure.plannedTimestamp - Date().time).let {
            if (showRemainingTime) {
                if (it > 0) "$it min" else itemView.context.getString(R.string.departure_remaining_minutes_now)
            } else {
                DateFormat.getTimeInstance(DateFormat.SHORT).format(departure.plannedTimestamp)
            }
        }
}
