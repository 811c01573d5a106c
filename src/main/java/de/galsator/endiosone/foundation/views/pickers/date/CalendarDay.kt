/*
 * Describes one day cell of a drawn month grid: its date, the rectangle it fills and where its
 * label sits, so a touch can be matched to a day and turned into a Calendar.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import android.graphics.PointF
import android.graphics.RectF

import java.util.Calendar
import java.util.Date

internal data class CalendarDay(
    val day: Int,
    val month: Int,
    val year: Int,
    public var viewBounds: RectF,
    val textPosition: PointF
) {
    /**
     * All four bounds are exclusive, so a touch exactly on a cell edge matches no day.
     */
    fun intersects(x: Float, y: Float) =
        x > viewBounds.left && x < viewBounds.right && y > viewBounds.top && y < viewBounds.bottom

    /**
     * Only the date fields are replaced, so the time of day from calendarTime is kept.
     */
    fun toCalendar(calendarTime: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = calendarTime
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        return calendar
    }
}
