/*
 * Shows a fixed list of reading history entries, each an OBIS number and a value, as rows in a
 * RecyclerView. The divider color is picked once from the dark mode flag when the adapter is
 * built, and every view holder reads that shared value when binding. onCreateViewHolder inflates a
 * row, onBindViewHolder passes the entry at that position to bind, and getItemCount limits
 * positions to the list's size.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistorydetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.oneWidgetCssMeter.databinding.ViewCssMeterReadingHistoryReadingBinding
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.ReadingHistoryReading
import de.galsator.oneWidgetCssMeter.ui.views.BLACK_DIVIDER_COLOR
import de.galsator.oneWidgetCssMeter.ui.views.WHITE_DIVIDER_COLOR

/**
 * Adapter for this CSSs Reading History
 *
 * @param readings readings of this history to show
 * @param isDark is dark mode enabled for color dividers
 */
class ReadingHistoryReadingAdapter(private val readings: List<ReadingHistoryReading>, isDark: Boolean)
    : RecyclerView.Adapter<ReadingHistoryReadingAdapter.ReadingViewHolder>() {

    //save divider color based on dark mode value
    private val dividerColor = if (isDark) WHITE_DIVIDER_COLOR else BLACK_DIVIDER_COLOR

    /**
     * Inner, so bind can read the adapter's dividerColor; each holder keeps its row binding and is
     * reused for other positions.
     */
    inner class ReadingViewHolder(private val binding: ViewCssMeterReadingHistoryReadingBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Bind given value to a reading item
         *
         * @param readingHistory to binding to extract data from
         */
        fun bind(readingHistory: ReadingHistoryReading) = binding.apply {
            //set data
            viewCssMeterReadingHistoryReadingObisNumber.text = readingHistory.obisNumber
            // Text colors and the divider color are applied again on every bind, so a reused row
            // always gets them.
            viewCssMeterReadingHistoryReadingValue.text = readingHistory.value

            //set text colors
            for (view in listOf(
                viewCssMeterReadingHistoryReadingObisNumber,
                viewCssMeterReadingHistoryReadingValue,
            )) setTextColorForAppBackground(view)

            //set color of divider
            viewCssMeterReadingHistoryReadingDivider.setBackgroundColor(dividerColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingViewHolder {
        // Passing parent with attachToRoot false lets the row's layout params be resolved against
        // the RecyclerView, which attaches the row itself.
        val binding = ViewCssMeterReadingHistoryReadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReadingViewHolder, position: Int) {
        holder.bind(readings[position])
    }

    /**
     * An empty list gives zero items, so no row is ever bound.
     */
    override fun getItemCount() = readings.size
}
