/*
 * Renders one stop row in a departure's detail list: the stop name, a time text and an indicator
 * whose tint marks the selected station. onBind reads the name view's current text color first and
 * derives the indicator tint from it, so the tint follows the color of the inflated layout. The
 * time is shown either as minutes remaining from now or as a short locale clock time, chosen once
 * per holder by showRemainingTime.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.adapter

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureStopDetailsBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModelDetails

import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class DepartureDetailsViewHolder(
    private val binding: ItemDepartureStopDetailsBinding,
    private val showRemainingTime: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(details: DepartureModelDetails): ItemDepartureStopDetailsBinding {
        // Read before any view is changed, so the indicator tint is derived from the layout's own
        // text color.
        val colorsTextPrimary = binding.itemDepartureStopDetailsName.currentTextColor

        binding.itemDepartureStopDetailsName.text = details.name
        binding.itemDepartureStopDetailsIndicator.colorFilter =
            if (details.selectedStation == true) {
                colorsTextPrimary.withAlpha(ACTIVE_ALPHA_VALUE)
            } else {
                colorsTextPrimary
            }.toColorFilter()
        binding.itemDepartureStopDetailsTime.text = getTimeString(details.time)
        // The selected station gets the text color passed through withAlpha(ACTIVE_ALPHA_VALUE)
        // and a bold name; other rows keep the plain text color.
        if(details.selectedStation == true) {
            binding.itemDepartureStopDetailsIndicator.colorFilter =
                colorsTextPrimary.withAlpha(ACTIVE_ALPHA_VALUE).toColorFilter()
            binding.itemDepartureStopDetailsName.setTypeface(
                binding.itemDepartureStopDetailsName.typeface,
                Typeface.BOLD,
            )
        } else {
            binding.itemDepartureStopDetailsIndicator.colorFilter = colorsTextPrimary.toColorFilter()
            binding.itemDepartureStopDetailsName.typeface =
                Typeface.create(binding.itemDepartureStopDetailsName.typeface, Typeface.NORMAL)
        }
        return binding
    }

    /**
     * Returns null when time is null. Remaining minutes truncate toward zero: 90 s ahead gives 1,
     * and 30 s past gives 0, which still uses the minutes string; only a full minute past falls to
     * the "now" string.
     */
    private fun getTimeString(time: Long?): String? = time?.let {
        if (showRemainingTime) {
            val remainingMinutes =
                TimeUnit.MILLISECONDS.toMinutes(it - Date().time)
            if (remainingMinutes >= 0) {
                itemView.context.getString(
                    R.string.departure_remaining_minutes,
                    remainingMinutes,
                )
            } else {
                itemView.context.getString(R.string.departure_remaining_minutes_now)
            }
        } else {
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            timeFormat.format(Date(it))
        }
    }

    companion object {
        const val ACTIVE_ALPHA_VALUE: Int = 50
    }
}
