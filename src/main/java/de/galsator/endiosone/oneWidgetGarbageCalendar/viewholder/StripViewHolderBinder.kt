/*
 * Fills an overview strip from one collection entry. It shows the German-formatted date, the days
 * left or a "today" label, and the group name. It paints the strip root as a gradient from the
 * group's color to the end color from OneWidgetGarbageCalendarHelper. When enabled, it tints all
 * text and the icon with a color contrasting with that base color. The holders call setViews on
 * every bind.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarTileOverviewStripBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarHelper
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.calculateDaysInFuture

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StripViewHolderBinder(
    private val binding: OneWidgetGarbageCalendarTileOverviewStripBinding,
    private val isNeedToTintText: Boolean
) {
    @SuppressLint("SetTextI18n")
    fun setViews(dateModel: OneWidgetGarbageCalendarData) {
        val collectionDate = dateModel.collectionDate
        val currentDate = Date()
        // The day count compares the collection date with the current moment.
        val daysInFuture = dateModel.collectionDate.calculateDaysInFuture(currentDate)

        binding.apply {
            // The pattern gives the full weekday name followed by day.month.year, always in
            // German.
            dayText.text = SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.GERMAN).format(collectionDate)
            daysLeftText.apply {
                val daysUntil = daysInFuture
                // A count of 0 shows the "today" string and hides the "still" and description
                // labels below. A count of 3 shows "3" with both labels visible.
                if (daysUntil == 0) text = context.getString(R.string.today)
                else {
                    text = daysUntil.toString()
                }
                visible()
            }
            typeText.apply {
                text = dateModel.garbageGroup.name ?: ""
                visible()
            }
            stillText.isVisible = daysInFuture != 0
            daysLeftDescriptionText.isVisible = daysInFuture != 0
        }
        // The group's color string must be in a form Color.parseColor accepts, such as "#4CAF50";
        // a missing color falls back to gray.
        // The gradient end color is computed from that base color.
        val color = dateModel.garbageGroup.color?.let { Color.parseColor(it) } ?: Color.GRAY
        val endColor =
            OneWidgetGarbageCalendarHelper.getEndColor(color)
        binding.root.setColors(
            startColor = color,
            endColor = endColor
        )
        // Only when tinting is on are the text and icon colors overridden; otherwise the layout's
        // own colors remain.
        if (isNeedToTintText) {
            setViewsWithColor(
                textColor = color.getContrastingColor()
            )
        }
    }

    private fun setViewsWithColor(
        @ColorInt textColor: Int
    ) = binding.apply {
        iconImageView.setColorFilter(textColor)
        dayText.setTextColor(textColor)
        typeText.setTextColor(textColor)
        stillText.setTextColor(textColor)
        daysLeftText.setTextColor(textColor)
        daysLeftDescriptionText.setTextColor(textColor)
        // The icon also gets an explicit SRC_ATOP filter in the same contrasting color.
        iconImageView.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
    }
}
