/*
 * Shows meter-reading history entries in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates a row and styles its background once; onBindViewHolder passes the entry at that
 * position to the holder's bind, which fills in date, title, address and meter text. Entries
 * grouping several readings show the CTA icon and send taps to the listener. Single-reading
 * entries show their value inline and ignore taps.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.view.ItemBackgroundStyle
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.ViewCssMeterReadingBinding
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmFragment
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.ReadingHistoryViewState

class ReadingAdapter(
    private val readings: List<ReadingHistoryViewState>,
    private val isDark: Boolean,
    private val backgroundStyle: ItemBackgroundStyle,
    private val listener: (ReadingHistoryViewState) -> Unit,
) : RecyclerView.Adapter<ReadingAdapter.ReadingViewHolder>() {
    inner class ReadingViewHolder(private val binding: ViewCssMeterReadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(readingHistory: ReadingHistoryViewState) = binding.apply {
            viewCssMeterReadingDate.text = ConfirmFragment.CONFIRM_DATE_FORMAT.format(readingHistory.date)
            viewCssMeterReadingType.text = readingHistory.title
            viewCssMeterReadingAddress.text = readingHistory.address
            // Only two or more readings make a row tappable: size 3 shows the CTA, size 1 puts the
            // value into the meter-number text.
            val showCta = readingHistory.readings.size > 1
            viewCssMeterReadingCta.isVisible = showCta
            if (showCta) {
                root.context.getString(
                    R.string.css_meter_reading_history_multiple_readings,
                    readingHistory.meterNumber,
                ).also { viewCssMeterReadingMeterNumber.text = it }
                root.setOnClickListener { listener(readingHistory) }
            } else {
                // Size 0 also lands here; firstOrNull returns null instead of throwing.
                val reading = readingHistory.readings.firstOrNull()
                if (reading != null) {
                    root.context.getString(
                        R.string.css_meter_reading_history_single_reading_format,
                        readingHistory.meterNumber,
                        reading.value,
                    ).also { viewCssMeterReadingMeterNumber.text = it }
                }
                // Recycled holders may still carry a listener from a multi-reading item
                root.setOnClickListener(null)
            }

            // Text colours are set on every bind, not only when the row is created.
            listOf(
                viewCssMeterReadingDate,
                viewCssMeterReadingType,
                viewCssMeterReadingAddress,
                viewCssMeterReadingMeterNumber,
            ).forEach {
                it.setTextColorForAppBackground()
            }

            // The tint depends only on the isDark flag fixed at construction: white when true,
            // black otherwise.
            viewCssMeterReadingCta.imageTintList = ColorStateList.valueOf(
                if (isDark) Color.WHITE else Color.BLACK,
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReadingAdapter.ReadingViewHolder {
        val binding = ViewCssMeterReadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).apply {
            // The background is styled once per inflated row; bind never changes it, so recycled
            // rows keep it.
            backgroundStyle.applyTo(root)
        }

        return ReadingViewHolder(binding)
    }

    /**
     * Position indexes straight into the constructor list, which the adapter never changes, so
     * getItemCount bounds it.
     */
    override fun onBindViewHolder(holder: ReadingAdapter.ReadingViewHolder, position: Int) {
        holder.bind(readings[position])
    }

    override fun getItemCount() = readings.size
}
