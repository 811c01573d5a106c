/*
 * Draws one month of a garbage collection calendar as a Monday-first grid of day cells on a single
 * custom View, with a legend drawn over the grid. setDates builds one GarbageDayView per day and
 * gives each its vertical bounds, then computes the total height. onMeasure later fills in the
 * horizontal bounds from the measured width, so the cells only get their places once setDates has
 * run and layout follows. A press marks the touched day to show its legend, and onDraw paints
 * every cell first and then the marked legends on top.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarMonthlyData
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarHelper
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.components.GarbageDayView
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.components.GarbageLegendView
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.models.GarbageDay
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.koin.core.context.GlobalContext

class OneWidgetGarbageCalendarMonthlyCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val tag = "OneWidgetGarbageCalendarMonthlyCalendarView"
    /**
     * Rebuilt on every setDates call in grid-position order, so the last entry is always the
     * lowest cell.
     */
    private var garbageDayViews: MutableList<GarbageDayView> = ArrayList()
    private var circleRadius: Float = 0f
    /**
     * Set by setDates and reported by onMeasure; it stays 0 until dates are set.
     */
    private var calculatedHeight = 0
    private var dayViewHeight = 0f
    private val explanationDateFormat = SimpleDateFormat("EEEE, dd. MMMM", Locale.GERMAN)
    private var typefaceRegular: Typeface? = null
    private val legend: GarbageLegendView = GarbageLegendView(context)
    /**
     * Read once at construction, so a view kept past midnight still marks the earlier day as
     * today.
     */
    private val todayDay: Int
    private val todayMonth: Int
    private val todayYear: Int
    var monthString: String = ""

    init {
        dayViewHeight = resources.getDimension(R.dimen.one_widget_garbage_calendar_day_view_height)
        circleRadius = resources.getDimension(R.dimen.one_widget_garbage_calendar_circle_radius)
        val today = Calendar.getInstance()
        todayDay = today[Calendar.DAY_OF_MONTH]
        todayMonth = today[Calendar.MONTH]
        todayYear = today[Calendar.YEAR]
        // Edit mode shows mocked dates with the platform default typefaces instead of the injected
        // fonts.
        if (isInEditMode) {
            setDates(OneWidgetGarbageCalendarHelper.mockedMonthlyDates)

            val typefaceRegular = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            val typefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            legend.setTypeFaces(typefaceRegular, typefaceBold)
        } else {
            val fontRepository: FontRepository by GlobalContext.get().inject()
            typefaceRegular = fontRepository.fontRegular
            legend.setTypeFaces(fontRepository.fontRegular, fontRepository.fontBold)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)

        val actualWidth = desiredWidth - paddingLeft - paddingRight

        for (garbageDayView in garbageDayViews) {
            // Horizontal bounds are set here because the width is only known now; a 700px content
            // width gives dayWidth 100, so position 9 lands in column 2 with left 200.
            val dayWidth = (actualWidth / DAYS_PER_WEEK).toFloat()
            val left = (garbageDayView.garbageDay.position % DAYS_PER_WEEK) * dayWidth
            garbageDayView.viewBounds.left = left
            garbageDayView.viewBounds.right = left + dayWidth
        }
        // The legend gets the whole content area as its bounds.
        legend.bounds[0, 0, actualWidth] = calculatedHeight
        setMeasuredDimension(actualWidth, calculatedHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Only a press toggles the legend of the touched day.
            if (event.action == MotionEvent.ACTION_DOWN) {
                Log.d(tag, "You clicked at ${event.x}, ${event.y}")
                // Every press first clears all legends, so the touched day's toggle always ends
                // true, and a press outside any day that has groups hides every legend.
                for (garbageDay in garbageDayViews) {
                    garbageDay.showLegend = false

                    if (garbageDay.intersects(event.x, event.y) && garbageDay.garbageGroups.isNotEmpty()) {
                        garbageDay.showLegend = !garbageDay.showLegend
                        Log.d(tag, "garbageDay.showLegend: ${garbageDay.showLegend}")
                    }
                }

                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (garbageDay in garbageDayViews) {
            garbageDay.draw(canvas)
        }

        // Legends are drawn in a second pass so they lie above all day cells.
        for (garbageDay in garbageDayViews.filter { it.showLegend }) {
            garbageDay.let {
                legend.draw(canvas, it)
            }
        }
    }

    companion object {
        private const val GERMAN_DATE_OFFSET = 5
        private const val DAYS_PER_WEEK = 7
    }

    fun setDates(dateModel: OneWidgetGarbageCalendarMonthlyData) {
        val model = dateModel
        monthString = model.dateMonthFormatString
        val cal = Calendar.getInstance()
        cal.time = model.date
        val firstDayInWeek = getFirstDayInWeek(cal[Calendar.MONTH], cal[Calendar.YEAR])
        garbageDayViews.clear()

        // Positions start at the weekday index of the 1st. If the month starts on a Wednesday,
        // firstDayInWeek is 2, so day 1 sits at position 2 and day 6 at position 7, which is row
        // 7/7 = 1.
        for (position in firstDayInWeek until (firstDayInWeek + cal.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            val calendarDate = position - (firstDayInWeek - 1)

            cal.set(Calendar.DAY_OF_MONTH, calendarDate)

            val top = paddingTop + dayViewHeight * (position / DAYS_PER_WEEK)
            val bottom = top + dayViewHeight
            // Left and right stay 0 until onMeasure sets them from the width.
            val viewPort = RectF(0f, top, 0f, bottom)

            val garbageData = model.getGarbageGroups(calendarDate)
            val garbageDay = GarbageDay(position, calendarDate.toString(), explanationDateFormat.format(cal.time))
            val circleViewRect = RectF(0f, viewPort.centerY(), 0f, viewPort.centerY() + (circleRadius * 2))
            // The 3D look is only turned on in edit mode, and only for days with more than one
            // group.
            val enable3d = isInEditMode && garbageData.isNotEmpty() && garbageData.size > 1
            val quarterGridUnit = this.context.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.quarter_grid_unit)
            val twoGridUnit = this.context.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
            // White when the day has no groups; otherwise taken from the first group's contrasting
            // colour.
            val contrastingTypeColor: Int =
                if (garbageData.isEmpty()) {
                    Color.WHITE
                } else {
                    garbageData.first().getContrastingTypeColor()
                }

            val ownFontTextColor: Int = ThemeComponent.styles.text.body.attributes.font?.textColor ?: Color.WHITE
            val garbageDayView = GarbageDayView(garbageDay, viewPort, circleViewRect, enable3d, garbageData, quarterGridUnit, twoGridUnit, ownFontTextColor, contrastingTypeColor)

            if (isInEditMode) {
                garbageDayView.setTodayColor(Color.CYAN)
                garbageDayView.secondaryColor = Color.MAGENTA
            } else {
                val colors: Colors.Common by GlobalContext.get().inject()
                val fontRepository: FontRepository by GlobalContext.get().inject()
                garbageDayView.setFont(fontRepository.fontRegular)
                garbageDayView.setTodayColor(colors.primary)
                garbageDayView.secondaryColor = colors.secondary
            }

            // Compares the year, the month and the day of month.
            garbageDayView.isToday = cal.get(Calendar.YEAR) == todayYear && cal.get(Calendar.MONTH) == todayMonth && calendarDate == todayDay
            garbageDayViews.add(garbageDayView)
        }

        // The list is never empty here because every month has at least 28 days, so last() always
        // finds a cell.
        calculatedHeight = garbageDayViews.last().viewBounds.bottom.toInt() + paddingBottom

        // The height has changed, so layout must run again for onMeasure to report it and place
        // cells horizontally.
        this.requestLayout()
    }

    /**
     * @param month           zero-indexed used with the calendar object
     * @param year            YYYY
     * @return startPosition in the day of the week (monday, tuesday...). Zero-indexed
     */
    private fun getFirstDayInWeek(month: Int, year: Int): Int {
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.MONTH] = month
        cal[Calendar.YEAR] = year

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so adding 5 modulo 7 maps Monday (2)
        // to 0 and Sunday (1) to 6, giving a Monday-first index.
        return (cal[Calendar.DAY_OF_WEEK] + GERMAN_DATE_OFFSET) % DAYS_PER_WEEK
    }
}
