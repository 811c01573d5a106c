/*
 * Holds one month row and hands its data to the custom monthly calendar view in the item layout,
 * which does all the drawing.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarMonthlyData
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.OneWidgetGarbageCalendarMonthlyCalendarView

internal class OneWidgetGarbageCalendarMonthlyCalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The view is looked up once when the holder is created and reused on every later bind.
     */
    private val monthlyCalendarView = itemView.findViewById<OneWidgetGarbageCalendarMonthlyCalendarView>(R.id.monthlyCalendarView)

    fun bindData(dateModel: OneWidgetGarbageCalendarMonthlyData) {
        monthlyCalendarView.setDates(dateModel)
    }
}
